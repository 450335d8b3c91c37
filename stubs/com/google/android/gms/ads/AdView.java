// Stand-in for Google Mobile Ads: a banner view that loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * No check that size and unit ID are set; Mobile Ads throws here.
     */
    public void loadAd(AdRequest request) {
        Log.d("Ads", "No ad is served here: " + adUnitId + " (" + adSize + ")");
    }
}
