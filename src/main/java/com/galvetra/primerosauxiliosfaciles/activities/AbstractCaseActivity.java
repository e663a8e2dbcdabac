package com.galvetra.primerosauxiliosfaciles.activities;

import android.app.Activity;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.VideoView;

import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.Extra;
import com.googlecode.androidannotations.annotations.Fullscreen;
import com.googlecode.androidannotations.annotations.NoTitle;
import com.googlecode.androidannotations.annotations.ViewById;
import com.galvetra.primerosauxiliosfaciles.AppConstants;
import com.galvetra.primerosauxiliosfaciles.listeners.ShakeSensorListener;
import com.galvetra.primerosauxiliosfaciles.listeners.VideoPlayer;
import com.galvetra.primerosauxiliosfaciles.lite.R;
import com.galvetra.primerosauxiliosfaciles.models.CaseItem;
import com.galvetra.primerosauxiliosfaciles.models.StepCase;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for a case's step-by-step video flow. Subclasses fill the step list; step is the index into
 * it and only moves forward.
 */
@Fullscreen
@NoTitle
@EActivity(R.layout.lipothymy_activity)
public abstract class AbstractCaseActivity extends Activity implements VideoPlayer.PlayerListener {

	@ViewById(R.id.videoView_video)
    VideoView video;
	
	@ViewById(R.id.image)
	ImageView image;
	
	@ViewById(R.id.btnNext)
	ImageButton btnNext;
	
	@ViewById(R.id.btnCough)
	Button btnCough;
	
	@Extra(AppConstants.EXTRA_CASE)
	CaseItem casee;
	
	private ShakeSensorListener shakeListener;
	
	private VideoPlayer player;
	
	private boolean pause;
	
	private List<StepCase> steps = new ArrayList<StepCase>();
	
	protected StepCase current;
	
	//number for actual step
	int step = 0;
	
	/**
	 * Must be set before the views are bound, because init reads steps.get(step) and the default
	 * empty list would throw.
	 */
	public void setSteps(List<StepCase> steps){
		this.steps = steps;
	}
	
	@AfterViews
	void init(){
		setSizeVideo();
        // pause is only true when it has been restored from saved state.
        if(!pause){
        	// Puts the video surface above the rest of the window so it is not hidden.
        	video.setZOrderOnTop(true);
        	//current step init
			current = steps.get(step);
			//inited and configured the video player
			player = new VideoPlayer(this, video.getHolder(), current.getVideoPath());
			player.setPlayerListener(this);
		}
	}
	
	@Override
	public void beforeLoad() {
		//keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
   	 	// Runs before playback: the start image, if any, is shown while the video loads.
   	 	Log.i(getClass().getSimpleName(), "BEFORE LOAD!!! establezco la imagen inicial " + current.getStartImageID());
   	 	//if the step has an initial image, establish it into the ImageView
   	 	if(current.getStartImageID() != null)
   	 		AppConstants.Utils.setImage(this, image, current.getStartImageID());
	}

	@Override
	public void afterStart() {
		Log.i(getClass().getSimpleName(), "AFTER START!!! establezco la imagen final " + current.getEndImageID());
		//if the step has an ending image, establish it into the ImageView
		if(current.getEndImageID() != null)
			AppConstants.Utils.setImage(this, image, current.getEndImageID());
	}
	
	@Override
	public void onFinishPlayer() {
 	 	// After each video: release the player, swap to the end image, then either close the case
 	 	// or wait for the step's action.
 	 	Log.e("MediaPlayer", "step " +step+ " completed!");
 	 	
 		player.release();
 		//show the ending image, then finish the case or wait for the next action
 		showImage(current);
 		if(current.isLast())
 			finishCase();
 		else
 			callWaitAction();
	}
	
	@Click(R.id.btnNext)
	void clickNext(){
		// nextStep advances before the path is read; hiding the button stops a second tap from
		// skipping a step.
		playVideo(nextStep().getVideoPath());
		btnNext.setVisibility(View.GONE);
	}
	
	@Click(R.id.btnCough)
	void clickCough(){
		playVideo(nextStep().getVideoPath());
		btnCough.setVisibility(View.GONE);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		player.release();
	}
	
	@Override
	public void onPause(){
		//if the activity stop by some reason, is very important release the player for a better user experience
		player.release();
		if(shakeListener != null)
			shakeListener.stopListener();
		super.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle estadoGuardado) {
	     super.onSaveInstanceState(estadoGuardado);
	     //puts in memory the current step and the pause state
	     estadoGuardado.putInt("step", step);
	     // Always stored as true, so any restored instance is treated as paused.
	     estadoGuardado.putBoolean("pause", true);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle recEstado) {
	     super.onRestoreInstanceState(recEstado);
	     if (recEstado != null) {     
	       step = recEstado.getInt("step");
	       pause = recEstado.getBoolean("pause");
	       // init has already set up step 0, so the player is pointed at the restored step.
	       current = steps.get(step);
	       player.init(current.getVideoPath());
	     } 
	}
	
	/**
	 * Video fills the screen height at a 4:3 width, e.g. 720 px high gives 960 px wide. The
	 * existing layout params object is edited in place.
	 */
	private void setSizeVideo(){
        ViewGroup.LayoutParams params = video.getLayoutParams(); 
   	 	int heightPixels = getResources().getDisplayMetrics().heightPixels; 
   	 	int widthPixels = heightPixels * 4 / 3;
   	 	params.height = heightPixels; 
   	 	params.width = widthPixels;
	}
	
	//model methods for get strings for resources
	protected String getPathMp4(String fileName){
		return getPath(fileName, AppConstants.Extensiones.mp4);
	}
	
	protected String getPathWav(String fileName){
		return getPath(fileName, AppConstants.Extensiones.wav);
	}
	
	protected String getPathJpg(String fileName){
		return getPath(fileName, AppConstants.Extensiones.jpg);
	}
	
	protected String getPathPng(String fileName){
		return getPath(fileName, AppConstants.Extensiones.png);
	}
	
	/**
	 * Builds "<expansion folder>/<name>.<ext>", e.g. folder "1_lipotimia", name "intro" and mp4
	 * give "1_lipotimia/intro.mp4".
	 */
	private String getPath(String fileName, AppConstants.Extensiones ext){
		return new StringBuilder().append(casee.getFolderExpansion()).append("/").append(fileName).append(".").append(ext.name()).toString();  
	}
	
	/**
	 * Logic methods for the workflow
	 */
	protected StepCase nextStep(){
		// Callers must ensure a next step exists; past the last one steps.get throws.
		step++;
		current = steps.get(step);
		return current;
	}
		
	/**
	 * method for call the action that waiting for the user
	 */
	private void callWaitAction(){
		//case that you don't want any action, pass to the next stepCase
		if(current.getListener() == null)
			playVideo(nextStep().getVideoPath());
		else {
			// With a listener the flow stops here until that listener, or a button it shows, plays
			// the next step.
			current.getListener().onWaitAction();
			//you need to call manually the onFinishAction for change the step
		}
	}

	protected void playVideo(final String videoId){
		// A gone video means an image is being shown, so the player is initialised again and the
		// video view made visible; otherwise the running player just starts the new path.
		if(video.getVisibility() == View.GONE){
			player.init(videoId);
			video.setVisibility(View.VISIBLE);
		}else
			player.start(videoId);
	}
	
	private void showImage(final StepCase step){
		// Without an end image the video view stays visible on its last frame.
		if(step.getEndImageID() != null){
			image.setVisibility(View.VISIBLE);
			video.setVisibility(View.GONE);
		}
	}
	
	protected void showImage(final String img){
		AppConstants.Utils.setImage(this, image, img);
		image.setVisibility(View.VISIBLE);
		video.setVisibility(View.GONE);
	}
	
	/**
	 * final Case, here is shown a webView with the text info about the other thinks for do in this case
	 */
	private void finishCase(){
		//clear flag keep screen at this moment with the new intent
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Waits one second on the calling thread before opening the final page; finish keeps back
		// from returning to this case.
		AppConstants.Utils.sleep(1000);
		startActivity(FinalWebViewActivity_.intent(this).caseItem(casee).get());
		finish();
	}
	
	////////// ACTIONS ////////////
	
	protected StepCase.ActionListener getPlayActionListener(){
		// The step advances only when the user taps the Next button shown here.
		return new StepCase.ActionListener(){
			@Override
			public void onWaitAction() {
			    	 btnNext.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onFinishAction() {
				//nothing to do
			}
		};
	}
	
	protected StepCase.ActionListener getCoughActionListener(){
		return new StepCase.ActionListener(){
			@Override
			public void onWaitAction() {
			    	 btnCough.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onFinishAction() {
				//nothing to do
			}
		};
	}
	
	protected StepCase.ActionListener getShakeActionListener(){
		return new StepCase.ActionListener(){
			@Override
			public void onWaitAction() {
				 // A shake calls onFinishAction, which stops the sensor and plays the next step.
				 shakeListener = new ShakeSensorListener((SensorManager) getSystemService(SENSOR_SERVICE), new ShakeSensorListener.OnShakeListener() {
           		  	@Override
           		  	public void onShake() {
           		  		Log.i("SHAKE DETECTOR", "reproduzco el loop de agitar");
           		  		onFinishAction();
           		  	}
           		 });
			}
			
			@Override
			public void onFinishAction() {
				//quit the listener, because we do not required it anymore
      		  	shakeListener.stopListener();
      		  	
				playVideo(nextStep().getVideoPath());
			}
		};
	}
}
