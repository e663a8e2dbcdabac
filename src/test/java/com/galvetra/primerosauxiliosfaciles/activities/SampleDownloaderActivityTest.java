/*
 * Tests the downloader screen from both ends. With no expansion file, the splash starts it, and
 * connecting the downloader client ends in STATE_FAILED_UNLICENSED, whose text the screen shows.
 * When the screen is told the download has completed, it opens the main menu and finishes.
 */
package com.galvetra.primerosauxiliosfaciles.activities;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.galvetra.primerosauxiliosfaciles.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SampleDownloaderActivityTest {

    @Test
    public void withoutTheExpansionFileTheLaunchShowsTheUnlicensedFailure() {
        // Precondition: no file is in the obb folder, so the splash must send the launch to the
        // downloader screen.
        assertFalse(Expansion.file().exists());
        Intent next = shadowOf(Robolectric.setupActivity(SplashScreenActivity_.class)).getNextStartedActivity();
        SampleDownloaderActivity screen = Robolectric.buildActivity(SampleDownloaderActivity.class, next).setup().get();
        // The status shows the text for the last state that connect reports, which is the
        // unlicensed failure.
        assertEquals(screen.getString(R.string.state_failed_unlicensed),
                ((TextView) screen.findViewById(R.id.statusText)).getText().toString());
    }

    @Test
    public void aCompletedDownloadOpensTheMainMenu() {
        SampleDownloaderActivity screen = Robolectric.setupActivity(SampleDownloaderActivity.class);
        // Calls the callback directly, as the downloader would when it finishes.
        screen.onDownloadStateChanged(IDownloaderClient.STATE_COMPLETED);
        assertEquals(MainActivity_.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
