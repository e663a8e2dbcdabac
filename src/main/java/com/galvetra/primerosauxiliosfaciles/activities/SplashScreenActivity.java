/*
 * Entry screen that finishes itself at once and routes onward. It opens the main menu when the
 * expansion files are present, or the download screen when they are not.
 */
package com.galvetra.primerosauxiliosfaciles.activities;

import android.app.Activity;
import android.content.Intent;

import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.Fullscreen;
import com.googlecode.androidannotations.annotations.NoTitle;
import com.galvetra.primerosauxiliosfaciles.AppConstants;
import com.galvetra.primerosauxiliosfaciles.lite.R;

@EActivity(R.layout.splash_screen_activity)
@Fullscreen
@NoTitle
public class SplashScreenActivity extends Activity {

    @AfterViews
    void bind() {
        // Finish Activity
        finish();

        if (AppConstants.Utils.expansionFilesDelivered(this)) {
            // MainActivity_ is the generated subclass, and its intent builder is how this code
            // launches MainActivity.
            startActivity(MainActivity_.intent(getApplicationContext()).get());

        } else {
            startActivity(new Intent(this, SampleDownloaderActivity.class));
        }
    }

    protected boolean _active = true;
    protected int _splashTime = 2000;

}
