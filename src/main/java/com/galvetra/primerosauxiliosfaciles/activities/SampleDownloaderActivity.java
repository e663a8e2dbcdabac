package com.galvetra.primerosauxiliosfaciles.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.galvetra.primerosauxiliosfaciles.lite.R;

/**
 * Has the Play downloader fetch the expansion files and shows the state of that download; once it
 * is completed the main menu opens.
 */
public class SampleDownloaderActivity extends Activity implements IDownloaderClient {

    private TextView statusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apk_downloader);
        statusText = findViewById(R.id.statusText);
        DownloaderClientMarshaller.CreateStub(this).connect(this);
    }

    @Override
    public void onDownloadStateChanged(int newState) {
        statusText.setText(Helpers.getDownloaderStringResourceIDFromState(newState));
        if (newState == STATE_COMPLETED) {
            startActivity(MainActivity_.intent(this).get());
            finish();
        }
    }
}
