/*
 * Stand-in for the Play downloader library (com.google.android.vending.expansion.downloader), which no
 * registry serves: only the members that this app calls, written from their callers.
 */
package com.google.android.vending.expansion.downloader;

import android.content.Context;

import java.io.File;

public class Helpers {

    /**
     * The name under which the store delivers an expansion file: main.VERSION.PACKAGE.obb, or patch.…
     */
    public static String getExpansionAPKFileName(Context c, boolean mainFile, int versionCode) {
        return (mainFile ? "main." : "patch.") + versionCode + "." + c.getPackageName() + ".obb";
    }

    /**
     * True when the file is in the app's obb folder with exactly fileSize bytes; a file of another size
     * is deleted only when deleteFileOnMismatch is set.
     */
    public static boolean doesFileExist(Context c, String fileName, long fileSize, boolean deleteFileOnMismatch) {
        File file = new File(c.getObbDir(), fileName);
        if (file.exists() && file.length() == fileSize) {
            return true;
        }
        if (deleteFileOnMismatch && file.exists()) {
            file.delete();
        }
        return false;
    }

    /**
     * The words that show a download state.
     */
    public static int getDownloaderStringResourceIDFromState(int state) {
        switch (state) {
            case IDownloaderClient.STATE_CONNECTING:
                return R.string.state_connecting;
            case IDownloaderClient.STATE_COMPLETED:
                return R.string.state_completed;
            case IDownloaderClient.STATE_FAILED_UNLICENSED:
                return R.string.state_failed_unlicensed;
            default:
                return R.string.state_unknown;
        }
    }
}
