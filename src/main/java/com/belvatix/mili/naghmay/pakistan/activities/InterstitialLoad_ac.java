/*
 * Keeps one interstitial ad in a static field shared by every subclass. The first onCreate builds
 * it, sets its unit id and starts a load, and later onCreates reuse it.
 */
package com.belvatix.mili.naghmay.pakistan.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.belvatix.mili.naghmay.pakistan.R;

/**
 * Holds the app's one interstitial, created by the first screen that extends this activity and
 * shown by Playing_ac.
 */
public class InterstitialLoad_ac extends AppCompatActivity {
    public static InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mInterstitialAd == null) {
            mInterstitialAd = new InterstitialAd(getApplicationContext());
            mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            requestNewInterstitial();
        }
    }

    /**
     * Starts a fresh load on the shared ad. It dereferences mInterstitialAd, so an onCreate must
     * have run first.
     */
    public static void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
}
