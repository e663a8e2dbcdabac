package com.galvetra.primerosauxiliosfaciles.libraries.zipfile;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.android.vending.expansion.downloader.Helpers;
import com.galvetra.primerosauxiliosfaciles.AppConstants;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads media from the main expansion file, a zip whose media entries are stored uncompressed, so
 * that each entry's data is a plain range of the file.
 */
public class APKExpansionSupport {

    /**
     * The data of the entry at path, as a range of the expansion file that MediaPlayer can play.
     */
    public static AssetFileDescriptor getFileDescriptor(Context context, String path) throws IOException {
        File file = new File(context.getObbDir(),
                Helpers.getExpansionAPKFileName(context, true, AppConstants.MAIN_VERSION));
        ZipFile zip = ZipFile.builder().setFile(file).get();
        try {
            ZipArchiveEntry entry = zip.getEntry(path);
            if (entry == null)
                throw new FileNotFoundException(path + " is not in " + file);
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            return new AssetFileDescriptor(fd, entry.getDataOffset(), entry.getCompressedSize());
        } finally {
            zip.close();
        }
    }

    /**
     * The bytes of the entry at path, or null when it can't be read.
     */
    public static InputStream getInputStream(Context context, String path) {
        try {
            return getFileDescriptor(context, path).createInputStream();
        } catch (IOException e) {
            Log.e("APKExpansionSupport", "ERROR: " + e.getMessage(), e);
            return null;
        }
    }
}
