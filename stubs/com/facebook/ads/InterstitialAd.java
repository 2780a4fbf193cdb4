/*
 * Stand-in for Facebook Audience Network (not served by any registry); AudienceNetworkAds says how
 * it answers.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public final String placementId;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        loaded = !AudienceNetworkAds.failLoads;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) return false;
        AudienceNetworkAds.shown.add("interstitial:" + placementId);
        loaded = false;
        return true;
    }
}
