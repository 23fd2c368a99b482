// Stand-in for the Google Mobile Ads SDK's banner AdView: a plain View inflated from XML. The ad
// service is not reached, so a request does nothing and no ad is drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here; the SDK's AdView fetches and shows a banner.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
