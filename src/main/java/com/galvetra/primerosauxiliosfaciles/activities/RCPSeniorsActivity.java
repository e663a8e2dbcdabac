/*
 * Runs a CPR case. A list of video steps covers the consciousness check and the CPR instructions.
 * After that comes a timed tapping exercise before the final video. When step
 * rcp_masaje_cardiaco_4 waits for input, it shows the button image, starts a looping guitar track
 * and launches a background loop. Every 299 ms that loop swaps the tappable image with an inactive
 * one on the UI thread. Each tap counts a success and flashes a pressed image. After
 * SUCCESSES_TO_WIN successes, the next tap stops the music and plays the following step.
 */
package com.galvetra.primerosauxiliosfaciles.activities;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.googlecode.androidannotations.annotations.AfterInject;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;
import com.galvetra.primerosauxiliosfaciles.AppConstants;
import com.galvetra.primerosauxiliosfaciles.libraries.zipfile.APKExpansionSupport;
import com.galvetra.primerosauxiliosfaciles.lite.R;
import com.galvetra.primerosauxiliosfaciles.models.StepCase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@EActivity(R.layout.lipothymy_activity)
public class RCPSeniorsActivity extends AbstractCaseActivity {

    /**
     * Successes needed before a tap ends the exercise. Because the check comes before counting, 12
     * counted taps are followed by a 13th that advances.
     */
    private static final int SUCCESSES_TO_WIN = 12;
    private MediaPlayer reproductor;
    /**
     * Shared by the click handler, the background loop and the UI toggle. Clearing it ends the
     * loop in playing() and stops activateButton from changing views.
     */
    private boolean playing = false;
    private int successes = 0;
    /**
     * Tracks which of the two views activateButton last showed, so each call shows the other.
     */
    private boolean btnEnabled = true;

    @ViewById(R.id.imgBtnUnactivated)
    ImageView imgUnactivated;
    @ViewById(R.id.imgBtnPressed)
    ImageView imgPressed;

    @AfterViews
    void loadImagesGuitar() {
        // The image file name ends in the device language code, for example "desactivado_en" for
        // English.
        AppConstants.Utils.setImage(this, imgUnactivated, getPathPng("desactivado_" + Locale.getDefault().getLanguage()));
        AppConstants.Utils.setImage(this, imgPressed, getPathPng("pulsado_" + Locale.getDefault().getLanguage()));
    }

    @AfterInject
    void loadCases() {
        // Prepare Audio
        prepareAudioGuitar();
        // Intro video steps
        List<StepCase> steps = new ArrayList<StepCase>();
        // Comprobar conciencia
        StepCase case0 = new StepCase(getPathMp4("mareo_caida_auxilio_1"));
        case0.setEndImageID(getPathJpg("mareo_caida_auxilio_img_1"));
        steps.add(case0);
        StepCase case1 = new StepCase(getPathMp4("mareo_caida_auxilio_transicion"));
        case1.setStartImageID(getPathJpg("mareo_caida_auxilio_img_1"));
        case1.setEndImageID(getPathJpg("comprobar_conscienci_img_final"));
        steps.add(case1);
        StepCase case11 = new StepCase(getPathMp4("comprobar_consciencia_1"));
        case11.setStartImageID(getPathJpg("comprobar_conscienci_img_final"));
        case11.setEndImageID(getPathJpg("comprobar_consciencia_shake"));
        case11.setAction(StepCase.StepAction.SHAKE);
        case11.setListener(getShakeActionListener());
        steps.add(case11);

        StepCase case12 = new StepCase(getPathMp4("comprobar_consciencia_loop"));
        case12.setStartImageID(getPathJpg("comprobar_consciencia_shake"));
        case12.setEndImageID(getPathJpg("comprobar_consciencia_shake"));
        case12.setAction(StepCase.StepAction.SHAKE);
        case12.setListener(getShakeActionListener());
        steps.add(case12);

        StepCase case13 = new StepCase(getPathMp4("comprobar_consciencia_final"));
        case13.setStartImageID(getPathJpg("comprobar_consciencia_shake"));
        case13.setEndImageID(getPathJpg("comprobar_conscienci_img_final"));
        case13.setAction(StepCase.StepAction.PLAY);
        case13.setListener(getPlayActionListener());
        steps.add(case13);

        // RCP
        StepCase case2 = new StepCase(getPathMp4("rcp_no_respira"));
        steps.add(case2);
        StepCase case3 = new StepCase(getPathMp4("rcp_no_respira_112"));
        steps.add(case3);

        StepCase case4 = new StepCase(getPathMp4("rcp_desabrochar_ropa_torso"));
        case4.setEndImageID(this.getPathJpg("rcp_desabrochar_ropa_torso_img"));
        case4.setAction(StepCase.StepAction.PLAY);
        case4.setListener(getPlayActionListener());
        steps.add(case4);
        StepCase case5 = new StepCase(getPathMp4("rcp_masaje_cardiaco_1"));
        case5.setEndImageID(this.getPathJpg("rcp_masaje_cardiaco_1_img"));
        case5.setAction(StepCase.StepAction.PLAY);
        case5.setListener(getPlayActionListener());
        steps.add(case5);
        StepCase case6 = new StepCase(getPathMp4("rcp_masaje_cardiaco_2"));
        case6.setEndImageID(this.getPathJpg("rcp_masaje_cardiaco_2_img"));
        case6.setAction(StepCase.StepAction.PLAY);
        case6.setListener(getPlayActionListener());
        steps.add(case6);

        StepCase case7 = new StepCase(getPathMp4("rcp_masaje_cardiaco_3"));
        case7.setEndImageID(this.getPathJpg("rcp_masaje_cardiaco_3_img"));
        case7.setAction(StepCase.StepAction.PLAY);
        case7.setListener(getPlayActionListener());
        steps.add(case7);

        StepCase case8 = new StepCase(getPathMp4("rcp_masaje_cardiaco_4"));
        // No action is set. The step moves on from clickBtnGuitar rather than from onFinishAction,
        // which is empty.
        case8.setEndImageID(this.getPathJpg("desactivado"));
        case8.setListener(new StepCase.ActionListener() {

            @Override
            public void onWaitAction() {
                // Swaps in the language-specific active button over the step's end image before
                // making it visible and clickable.
                AppConstants.Utils.setImage(RCPSeniorsActivity.this, image, getPathPng("activado_" + Locale.getDefault().getLanguage()));
                image.setVisibility(View.VISIBLE);
                image.setClickable(true);
                // playBackground must run first: it sets playing to true, and without it the loop
                // in playing() would see false and exit at once.
                RCPSeniorsActivity.this.playBackground();
                RCPSeniorsActivity.this.playing();

            }

            @Override
            public void onFinishAction() {

            }
        });
        steps.add(case8);
        StepCase case9 = new StepCase(getPathMp4("rcp_masaje_cardiaco_final"), true);
        steps.add(case9);
        this.setSteps(steps);
    }

    private void prepareAudioGuitar() {
        AssetFileDescriptor afd = null;
        try {
            afd = APKExpansionSupport.getFileDescriptor(this, getPathWav("rcp_music_guitar"));
            reproductor = new MediaPlayer();
            reproductor.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // Looping keeps the track going for the whole exercise without a completion listener.
            reproductor.setLooping(true);
            reproductor.prepare();
        } catch (Exception ex) {
            Log.e("prepareAudioGuitar", "ERROR: " + ex.getMessage(), ex);
            if (reproductor != null) {
                reproductor.release();
            }
        } finally {
            if (afd != null) {
                AppConstants.IOHelper.close(afd); // close file descriptor
            }
        }
    }


    @Click(R.id.image)
    void clickBtnGuitar() {
        if (playing) {
            // The count is checked before pressed() adds to it. Clicks reach image only while
            // activateButton leaves it visible, so taps in the inactive phase do not count.
            if (successes >= SUCCESSES_TO_WIN) {
                this.playing = false;
                this.image.setClickable(false);
                // Clearing playing before stopping the player ends the toggle loop, and onPause
                // and onResume no longer touch the player.
                reproductor.stop();
                reproductor.release();
                playVideo(nextStep().getVideoPath());
            } else {
                pressed();
            }
        }
    }

    @Background
    void pressed() {
        // Shows the pressed image, waits 120 ms off the UI thread, then toggles it back, giving
        // one short flash per tap.
        showPressed();
        successes++;
        try {
            Thread.sleep(120);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        showPressed();
    }

    private void playBackground() {
        reproductor.start();
        this.playing = true;
        // Resets the count so each start of the exercise needs the full number of successes.
        this.successes = 0;
    }

    @Background
    void playing() {
        // Runs on a background thread until playing is cleared, posting one UI toggle about every
        // 299 ms.
        while (playing) {
            try {
                Thread.sleep(299);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activateButton();
        }
    }

    @UiThread
    void activateButton() {
        // Checked again because the call is queued on the UI thread and may run after a tap has
        // already ended the exercise.
        if (playing) {
            if (btnEnabled) {
                imgUnactivated.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);
                btnEnabled = false;
            } else {
                imgUnactivated.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                btnEnabled = true;
            }
        }
    }

    @UiThread
    void showPressed() {
        // Only toggles between VISIBLE and GONE. An INVISIBLE view is left as it is.
        if (imgPressed.getVisibility() == View.GONE) {
            imgPressed.setVisibility(View.VISIBLE);
        } else if (imgPressed.getVisibility() == View.VISIBLE) {
            imgPressed.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        if (reproductor != null) {
            reproductor.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the exercise's music when the screen is left; onResume plays it again.
        if (playing) {
            // Only paused while the exercise runs. Before it starts the player has not started,
            // and after it ends it has been released.
            reproductor.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playing) {
            reproductor.start();
        }
    }

}
