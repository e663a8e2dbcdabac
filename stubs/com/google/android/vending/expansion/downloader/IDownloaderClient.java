/*
 * Stand-in for the Play downloader library's client interface: what a screen that follows a download
 * implements.
 */
package com.google.android.vending.expansion.downloader;

public interface IDownloaderClient {

    int STATE_CONNECTING = 1;
    int STATE_COMPLETED = 2;
    int STATE_FAILED_UNLICENSED = 3;

    void onDownloadStateChanged(int newState);
}
