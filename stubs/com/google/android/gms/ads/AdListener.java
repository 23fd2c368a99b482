// Stand-in for the Google Mobile Ads SDK's AdListener: the ad events that the app overrides.
package com.google.android.gms.ads;

/**
 * Only onAdClosed here; the SDK class has further ad callbacks.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
