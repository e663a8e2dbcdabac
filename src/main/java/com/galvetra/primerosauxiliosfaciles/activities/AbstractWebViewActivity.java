/*
 * Shared base for full-screen pages that load a case's HTML from the app assets in the device
 * language, with back, next and share buttons and an error overlay. bindShareProviders attaches
 * social login buttons to the bar. After a login, ResponseListener posts a status update, and
 * MessageListener reports the result through an image overlay. Both showMessage variants are
 * @UiThread, so the share callbacks can call them directly. Next either opens the final page of
 * the same case (manual mode) or the case's own intent, and then closes this page.
 */
package com.galvetra.primerosauxiliosfaciles.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.Extra;
import com.googlecode.androidannotations.annotations.Fullscreen;
import com.googlecode.androidannotations.annotations.NoTitle;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;
import com.galvetra.primerosauxiliosfaciles.AppConstants;
import com.galvetra.primerosauxiliosfaciles.lite.R;
import com.galvetra.primerosauxiliosfaciles.models.CaseItem;

import java.net.HttpURLConnection;
import java.util.Locale;

import org.brickred.socialauth.android.DialogListener;
import org.brickred.socialauth.android.SocialAuthAdapter;
import org.brickred.socialauth.android.SocialAuthError;
import org.brickred.socialauth.android.SocialAuthListener;

@Fullscreen
@NoTitle
@EActivity(R.layout.webview_activity)
public abstract class AbstractWebViewActivity extends Activity{

    @ViewById(R.id.linearbar)
    LinearLayout bar;

    @ViewById
    ImageButton btnBack;

    @ViewById
    ImageButton btnShare;

    @ViewById(R.id.webView)
    WebView webview;

    @ViewById
    ImageButton btnNext;

    @ViewById
    ImageView imgError;

    @ViewById
    RelativeLayout errorMsg;

    @Extra(AppConstants.EXTRA_CASE)
    CaseItem caseItem;

    @Extra(AppConstants.IS_MANUAL)
    boolean isManual;

    @Extra(AppConstants.IS_HELP)
    boolean isHelp;

    /**
     * Created in bindShareProviders; ResponseListener uses it to post the status, so sharing only
     * works on screens that called bindShareProviders.
     */
    SocialAuthAdapter adapter;

    /**
     * Stays true until bindShareProviders finishes; share errors raised before that are only
     * logged, without showing an overlay.
     */
    boolean initActivity = true;

    void bindShareProviders(){
        // The gradient is set before enable and replaced by a transparent background right after,
        // so the bar ends up transparent once the provider buttons are attached.
        bar.setBackgroundResource(R.drawable.bar_gradient);

        // Add providers
        adapter = new SocialAuthAdapter(new ResponseListener());
        adapter.addProvider(SocialAuthAdapter.Provider.FACEBOOK, R.drawable.facebook);
        adapter.addProvider(SocialAuthAdapter.Provider.TWITTER, R.drawable.twitter);
        adapter.enable(bar);
        bar.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // From here on, share errors also show the error overlay.
        initActivity = false;
    }

    @Click(R.id.btnNext)
    void clickNext(){
        // Manual mode chains to FinalWebViewActivity with the same case; otherwise the case
        // supplies its own intent. Either way finish() keeps this page off the back stack.
        if(isManual)
            startActivity(FinalWebViewActivity_.intent(this).caseItem(caseItem).get());
        else
            startActivity(caseItem.getIntent(this));
        finish();
    }

    @Click(R.id.btnBack)
    void clickBack(){
        finish();
    }

    @Click(R.id.btnShare)
    void clickShare(){
        // Sends plain text through the system chooser: the subject string, then the shared-case
        // text and the web string joined by one space.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.shareSubject));
        share.putExtra(Intent.EXTRA_TEXT, new StringBuilder().append(getString(R.string.sharedCase)).append(" ").append(getString(R.string.www)).toString());
        startActivity(Intent.createChooser(share, getString(R.string.lblShare)));
    }

    @Click(R.id.imgError)
    void clickOffline(){
        // Hides the error overlay that showMessage(int) made visible.
        errorMsg.setVisibility(View.GONE);
    }

    @UiThread
    void showMessage(final String msg){
        // Shows the text as a long toast; @UiThread makes this work when it is called from the
        // share callbacks.
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * The error overlay stays visible until the offline button hides it.
     */
    @UiThread
    void showMessage(final int idImageResource){
        imgError.setImageResource(idImageResource);
        errorMsg.setVisibility(View.VISIBLE);
    }

    /**
     * Listener called once authentication is done
     */
    private final class ResponseListener implements DialogListener {

        @Override
        public void onComplete(Bundle values) {
            // The toast reads "<provider> connected", with the provider name taken from the
            // bundle's "provider" entry; then the sharedCase text is posted, and MessageListener
            // receives the HTTP status of that post.
            String providerName = values.getString("provider");
            showMessage(new StringBuilder().append(providerName).append(" connected").toString());
            adapter.updateStatus(getString(R.string.sharedCase), new MessageListener(), true);
        }

        @Override
        public void onError(SocialAuthError error) {
            Log.d("Share-Bar", error.getMessage());
            error.printStackTrace();
            // The offline overlay is chosen only when the message equals that exact text; any
            // other message shows the generic share-error overlay.
            if(!initActivity){
                if("Please check your Internet connection".equals(error.getMessage()))
                    showMessage(R.drawable.offline_msg);
                else
                    showMessage(R.drawable.shareerror_msg);
            }
        }

        @Override
        public void onCancel() {
            Log.d("Share-Bar", "Authentication Cancelled");
        }

        @Override
        public void onBack() {
            Log.d("Share-Bar", "Dialog Closed by pressing Back Key");
        }

    }

    // To get status of message after authentication
    private final class MessageListener implements SocialAuthListener<Integer> {
        @Override
        public void onExecute(String provider, Integer status) {
            // HTTP 200, 201 and 204 count as a successful post; any other status shows the
            // share-error overlay.
            if (status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_CREATED || status == HttpURLConnection.HTTP_NO_CONTENT)
                showMessage(R.drawable.shareok_msg);
            else
                showMessage(R.drawable.shareerror_msg);
        }

        @Override
        public void onError(SocialAuthError e) {
            Log.d("MessageListener", e.getMessage());
            showMessage(R.drawable.shareerror_msg);
        }
    }

    protected String getHtmlPathFile(final String nameFile){
        return String.format("file:///android_asset/html_%s/%s.html", Locale.getDefault().getLanguage(), nameFile);
    }
}
