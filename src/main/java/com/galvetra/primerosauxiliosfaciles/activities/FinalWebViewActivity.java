/*
 * Shows the closing HTML page of a case, using the inherited caseItem extra and its getFinalHtml
 * name. Next is always hidden, and in help mode the back button, the share button and the bar are
 * hidden as well. Sharing is bound last, after the page has started loading.
 */
package com.galvetra.primerosauxiliosfaciles.activities;

import android.view.View;

import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.Extra;
import com.galvetra.primerosauxiliosfaciles.AppConstants;
import com.galvetra.primerosauxiliosfaciles.lite.R;
import com.galvetra.primerosauxiliosfaciles.models.CaseItem;

@EActivity(R.layout.webview_activity)
public class FinalWebViewActivity extends AbstractWebViewActivity {

    @Extra(AppConstants.EXTRA_CASE)
    CaseItem casee;

    @AfterViews
    void bindData(){
        if(isHelp){
            btnBack.setVisibility(View.GONE);
            btnShare.setVisibility(View.GONE);
            bar.setVisibility(View.GONE);
        }
        btnNext.setVisibility(View.GONE);
        webview.loadUrl(getHtmlPathFile(caseItem.getFinalHtml()));
        bindShareProviders();
    }
}
