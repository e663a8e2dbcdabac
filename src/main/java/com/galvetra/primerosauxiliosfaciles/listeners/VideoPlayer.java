/*
 * Plays a video from the APK expansion files on a SurfaceHolder and reports its stages to a
 * PlayerListener, which must be set before init or start. start records the video, calls
 * beforeLoad and builds a new MediaPlayer at once, while init only records it and playback begins
 * when the surface is created. Once the player is prepared, playback starts, playing is set and
 * afterStart follows; on completion playing is cleared and onFinishPlayer runs.
 */
package com.galvetra.primerosauxiliosfaciles.listeners;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceHolder;

import com.galvetra.primerosauxiliosfaciles.AppConstants;
import com.galvetra.primerosauxiliosfaciles.libraries.zipfile.APKExpansionSupport;

public class VideoPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, SurfaceHolder.Callback {

	private PlayerListener listener;

	private String video;

	private boolean playing = false;
	
	/**
	 * Counts videos whose prepare succeeded; it is shown only in the busy error message.
	 */
	private int cont = 0;

	private SurfaceHolder surfaceHolder;
	private MediaPlayer mediaPlayer;

	private Context context;

	public boolean isPlaying() {
		return playing;
	}

	public void setPlayerListener(PlayerListener listener) {
		this.listener = listener;
	}

	public VideoPlayer(Context context, SurfaceHolder surfaceHolder, String video) {
		this.context = context;
		this.surfaceHolder = surfaceHolder;
		this.surfaceHolder.addCallback(this);
		this.video = video;
	}

	public void init(String video) {
		if (isPlaying()){
			throw new RuntimeException("no se puede iniciar la reproducción, se está reproduciendo el video "+cont);
		}
		this.video = video;
		listener.beforeLoad();
	}

	/**
	 * Throws while a video is playing; call release first to switch videos mid-play.
	 */
	public void start(String video) {
		if (isPlaying()){
			throw new RuntimeException("no se puede iniciar la reproducción, se está reproduciendo el video "+cont);
		}
		this.video = video;
		listener.beforeLoad();
		this._start();
	}

	/**
	 * Keeps the released mediaPlayer and clears playing, since its completion will never come.
	 */
	public void release() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		playing = false;
	}

	private void _start() {
		// Releases any previous player before building a new one, and the descriptor is closed in
		// finally either way.
		AssetFileDescriptor afd = null;
		release();
		try {
			Log.i("playVideo", "creo el Media Player para el video "+video);
			afd = APKExpansionSupport.getFileDescriptor (context, video);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			mediaPlayer.setDisplay(this.surfaceHolder);
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.prepare();
			cont++;
		} catch (Exception e) {
			Log.e("playVideo", "ERROR: " + e.getMessage(), e);
			if (mediaPlayer != null){
				mediaPlayer.release();
			}
		} finally {
			if (afd != null) {
				AppConstants.IOHelper.close(afd);
			}
		}
	}

	/**
	 * Each time the surface is created with a video set, a new player starts it from the
	 * beginning, which is how init leads to playback.
	 */
	public void surfaceCreated(SurfaceHolder surfaceholder) {
		System.err.println("++++++ CREATED");
		if (video != null) {
			_start();
		}
	}

	public void surfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height) {
		System.err.println("?????? CHANGED");
	}

	public void surfaceDestroyed(SurfaceHolder surfaceholder) {
		System.err.println("------ DESTROYED");
	}

	/**
	 * Blocks the calling thread for 500 ms before afterStart, and an interrupt is rethrown as
	 * RuntimeException.
	 */
	public void onPrepared(MediaPlayer mediaplayer) {
		Log.d("MediaPlayer", "onPrepared called");
		mediaPlayer.start();
		playing = true;
		try {
			//Esperamos a que cargue el primer frame
			Thread.sleep(500);
			listener.afterStart();
		} catch (InterruptedException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	public void onCompletion(MediaPlayer mp) {
		playing = false;
		listener.onFinishPlayer();
	}

	public interface PlayerListener {

		void beforeLoad();

		void afterStart();

		void onFinishPlayer();
	}
}
