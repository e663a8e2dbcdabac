/*
 * Stand-in for the Play downloader library's connection between a client and its download.
 */
package com.google.android.vending.expansion.downloader;

import android.content.Context;

public interface IStub {

    void connect(Context c);
}
