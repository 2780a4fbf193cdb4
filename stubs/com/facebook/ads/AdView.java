/*
 * Stand-in for Facebook Audience Network (not served by any registry); AudienceNetworkAds says how
 * it answers.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Loads answer at once from a static flag; real Audience Network banners load remotely.
 */
public class AdView extends FrameLayout implements Ad {
    public final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (AudienceNetworkAds.failLoads) {
            if (listener != null) listener.onError(this, new AdError());
            return;
        }
        AudienceNetworkAds.shown.add("banner:" + placementId);
        if (listener != null) listener.onAdLoaded(this);
    }
}
