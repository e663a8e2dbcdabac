package com.galvetra.primerosauxiliosfaciles.activities;

import android.content.Context;

import com.google.android.vending.expansion.downloader.Helpers;
import com.galvetra.primerosauxiliosfaciles.AppConstants;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Test helper: a small main expansion file where the store delivers it, whose media play for
 * DURATION ms.
 */
final class Expansion {

    static final int DURATION = 1000;

    /** Where the store delivers the main expansion file: the obb folder on the device's shared storage. */
    static File file() {
        Context context = RuntimeEnvironment.getApplication();
        if (context.getObbDir() == null)
            ShadowEnvironment.addExternalDir(new File(context.getDataDir(), "storage").getPath());
        return new File(context.getObbDir(), Helpers.getExpansionAPKFileName(context, true, AppConstants.MAIN_VERSION));
    }

    /** A zip of stored entries, each holding its own path as its bytes. */
    static void write(String... paths) throws IOException {
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file()));
        for (String path : paths) {
            byte[] data = path.getBytes("UTF-8");
            CRC32 crc = new CRC32();
            crc.update(data);
            ZipEntry entry = new ZipEntry(path);
            entry.setMethod(ZipEntry.STORED);
            entry.setSize(data.length);
            entry.setCrc(crc.getValue());
            zip.putNextEntry(entry);
            zip.write(data);
        }
        zip.close();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
    }

    /** The entry paths of the files in the folder. */
    static String[] in(String folder, String... files) {
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++)
            paths[i] = folder + "/" + files[i];
        return paths;
    }
}
