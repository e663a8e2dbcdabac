/*
 * Stand-in for SocialAuth for Android, which no registry serves and whose providers are sign-in
 * services: the share bar's buttons are real, but nobody can sign in here, so a tap answers the
 * offline error. Only a test's own call (signInForTest) lets the providers sign in.
 */
package org.brickred.socialauth.android;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public class SocialAuthAdapter {

    public enum Provider {
        FACEBOOK, TWITTER
    }

    private final DialogListener listener;
    private final Map<Provider, Integer> providers = new LinkedHashMap<Provider, Integer>();
    private Provider signedIn;
    private Integer status;

    public SocialAuthAdapter(DialogListener listener) {
        this.listener = listener;
    }

    public void addProvider(Provider provider, int drawable) {
        providers.put(provider, drawable);
    }

    /**
     * Puts into the bar one button per added provider; a tap asks that provider to sign in.
     */
    public void enable(LinearLayout bar) {
        for (final Map.Entry<Provider, Integer> provider : providers.entrySet()) {
            ImageButton button = new ImageButton(bar.getContext());
            button.setImageResource(provider.getValue());
            button.setContentDescription(provider.getKey().name());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    authorize(provider.getKey());
                }
            });
            bar.addView(button);
        }
    }

    private void authorize(Provider provider) {
        if (status == null) {
            listener.onError(new SocialAuthError("Please check your Internet connection", null));
            return;
        }
        signedIn = provider;
        Bundle values = new Bundle();
        values.putString("provider", provider.name().toLowerCase());
        listener.onComplete(values);
    }

    /**
     * Posts the message with the signed-in provider and reports the status that it answered.
     */
    public void updateStatus(String message, SocialAuthListener<Integer> listener, boolean shareOption) {
        listener.onExecute(signedIn.name().toLowerCase(), status);
    }

    /**
     * For tests only: lets the providers sign in, and sets the status that updateStatus reports.
     */
    public void signInForTest(int status) {
        this.status = status;
    }
}
