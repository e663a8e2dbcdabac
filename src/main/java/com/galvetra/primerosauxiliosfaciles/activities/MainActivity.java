/*
 * Menu screen that plays looping background music and opens the selected case.
 * prepareAudioBackground loads the track from the expansion file and starts it. onCompletion
 * restarts it each time it ends. The player is released on pause and prepared again on resume.
 * goToCase opens the intro web view for an unlocked selection in help mode.
 */
package com.galvetra.primerosauxiliosfaciles.activities;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.galvetra.primerosauxiliosfaciles.AppConstants;
import com.galvetra.primerosauxiliosfaciles.libraries.zipfile.APKExpansionSupport;
import com.galvetra.primerosauxiliosfaciles.lite.R;

@EActivity(R.layout.menu_activity)
public class MainActivity extends AbstractMenuActivity implements
        MediaPlayer.OnCompletionListener {

    private MediaPlayer reproductor;

    @AfterViews
    void bindData() {
        prepareAudioBackground();
        gallery.setAdapter(getAdapter());
        // Selects the first gallery item, so the adapter must hold at least one item here.
        clickGallery(getAdapter().getItem(0));
    }

    @Override
    public void goToCase() {
        if (!selected.isLocked()) {
            startActivity(IntroWebViewActivity_.intent(this).caseItem(selected).isHelp(true)
                    .get());
        }
    }


    private void prepareAudioBackground() {
        AssetFileDescriptor afd = null;
        try {
            afd = APKExpansionSupport.getFileDescriptor(this, "music_menu.mp3");
            reproductor = new MediaPlayer();
            // The track lives inside a larger file, so the player reads only the byte range from
            // the start offset for the given length.
            reproductor.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(), afd.getLength());
            reproductor.setOnCompletionListener(this);
            reproductor.prepare();
            reproductor.start();

        } catch (Exception ex) {
            Log.e("prepareAudioBackground", "ERROR: " + ex.getMessage(), ex);
            if (reproductor != null) {
                reproductor.release();
            }
        } finally {
            if (afd != null) {
                // Runs on success and failure alike. afd stays null only when getFileDescriptor
                // itself threw.
                AppConstants.IOHelper.close(afd); // close file descriptor
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Starting again on completion is what loops the menu music.
        reproductor.start();

    }

    @Override
    protected void onPause() {
        // The player is released on pause, and onResume prepares it again.
        if (reproductor != null) {
            reproductor.release();
            // Set to null so onResume knows to prepare a new player and onDestroy does not touch
            // the released one.
            reproductor = null;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // bindData already prepared the player before the first resume, so this null check keeps
        // the first onResume from creating a second one.
        if (reproductor == null) {
            prepareAudioBackground();
        }
    }

    @Override
    protected void onDestroy() {
        if (reproductor != null) {
            reproductor.release();
        }
        super.onDestroy();
    }
}
