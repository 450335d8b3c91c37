// Stand-in for Google Mobile Ads (Ad Manager): a banner view that loads nothing.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

import java.util.Arrays;

public class AdManagerAdView extends FrameLayout {
    private AdSize[] adSizes = new AdSize[0];
    private String adUnitId;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes.clone();
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Mobile Ads throws here unless sizes and unit ID are set; this stub never checks.
     */
    public void loadAd(AdManagerAdRequest request) {
        Log.d("Ads", "No ad is served here: " + adUnitId + " " + Arrays.toString(adSizes));
    }
}
