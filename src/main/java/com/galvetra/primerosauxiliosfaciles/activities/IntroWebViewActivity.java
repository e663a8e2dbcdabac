/*
 * Shows a case's introduction page, named by caseItem.getIntroHtml, with the back button, share
 * button and bar hidden, so Next is the only way forward. Sharing is never bound here, so the
 * share adapter stays null.
 */
package com.galvetra.primerosauxiliosfaciles.activities;

import android.view.View;

import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.galvetra.primerosauxiliosfaciles.lite.R;

@EActivity(R.layout.webview_activity)
public class IntroWebViewActivity extends AbstractWebViewActivity {

    @AfterViews
    void bindData(){
        btnBack.setVisibility(View.GONE);
        btnShare.setVisibility(View.GONE);
        bar.setVisibility(View.GONE);
        webview.loadUrl(getHtmlPathFile(caseItem.getIntroHtml()));
    }
}
