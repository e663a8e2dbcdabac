/*
 * Checks the expansion file from two sides. The splash screen's size check chooses between the
 * downloader and the main menu, and APKExpansionSupport returns a stored entry's bytes both as a
 * file range and as a stream. Each test places its file in the obb folder through Expansion.
 */
package com.galvetra.primerosauxiliosfaciles.activities;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import com.galvetra.primerosauxiliosfaciles.AppConstants;
import com.galvetra.primerosauxiliosfaciles.libraries.zipfile.APKExpansionSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExpansionFileTest {

    /**
     * Builds the splash through setup and returns the class name of the activity it starts next;
     * if it starts none, this throws a NullPointerException.
     */
    private String launch() {
        return shadowOf(Robolectric.setupActivity(SplashScreenActivity_.class)).getNextStartedActivity()
                .getComponent().getClassName();
    }

    @Test
    public void theSplashOpensTheMenuOnlyWithAFileOfTheExactSize() throws Exception {
        // Mode "rw" creates the file. Its length is first set one byte short of MAIN_SIZE, then to
        // exactly MAIN_SIZE, with the same handle kept open across both launches.
        RandomAccessFile file = new RandomAccessFile(Expansion.file(), "rw");
        file.setLength(AppConstants.MAIN_SIZE - 1);
        assertEquals(SampleDownloaderActivity.class.getName(), launch());
        // A file of the wrong size must be left in place by the splash.
        assertTrue("a file of another size is kept", Expansion.file().exists());
        file.setLength(AppConstants.MAIN_SIZE);
        file.close();
        assertEquals(MainActivity_.class.getName(), launch());
    }

    @Test
    public void anEntryIsReadBackThroughBothCalls() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Expansion.write("music_menu.mp3", "1_lipotimia/aflojar_ropa_img.jpg");
        AssetFileDescriptor entry = APKExpansionSupport.getFileDescriptor(context, "1_lipotimia/aflojar_ropa_img.jpg");
        byte[] zip = Files.readAllBytes(Expansion.file().toPath());
        // Expansion.write stores entries uncompressed, so the descriptor's range of the raw zip
        // (start to start plus length) must hold exactly the entry's own path.
        int start = (int) entry.getStartOffset();
        assertEquals("1_lipotimia/aflojar_ropa_img.jpg",
                new String(Arrays.copyOfRange(zip, start, start + (int) entry.getLength()), "UTF-8"));
        entry.close();
        assertEquals("music_menu.mp3",
                new String(APKExpansionSupport.getInputStream(context, "music_menu.mp3").readAllBytes(), "UTF-8"));
        // A missing entry comes back as null, because getInputStream logs the
        // FileNotFoundException and does not rethrow it.
        assertNull(APKExpansionSupport.getInputStream(context, "1_lipotimia/missing.jpg"));
    }
}
