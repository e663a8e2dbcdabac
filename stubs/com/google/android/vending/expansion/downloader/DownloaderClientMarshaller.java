/*
 * Stand-in for the Play downloader library's download: no HTTP request and no notification. Before any
 * download the library asks Play's licensing server whether this user may have the files; that server
 * can't be reached here and its stand-in always refuses, so every download ends unlicensed.
 */
package com.google.android.vending.expansion.downloader;

import android.content.Context;

public class DownloaderClientMarshaller {

    public static IStub CreateStub(final IDownloaderClient client) {
        return new IStub() {
            @Override
            public void connect(Context c) {
                client.onDownloadStateChanged(IDownloaderClient.STATE_CONNECTING);
                // the licensing server's answer: this user may not have the files
                client.onDownloadStateChanged(IDownloaderClient.STATE_FAILED_UNLICENSED);
            }
        };
    }
}
