/*
 * Stand-in for SocialAuth for Android: what hears the answer to a provider's request.
 */
package org.brickred.socialauth.android;

public interface SocialAuthListener<T> {

    void onExecute(String provider, T t);

    void onError(SocialAuthError e);
}
