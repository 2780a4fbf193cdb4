/*
 * Stand-in for the AppLovin SDK (not served by any registry; an ad service is not rebuilt here).
 * Loads answer at once through the listeners the app registers, shows are recorded in
 * AppLovinSdk.shown, and a test may set AppLovinSdk.failLoads to make every load fail.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    public final String adUnitId;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        ready = !AppLovinSdk.failLoads;
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (ready) {
            AppLovinSdk.shown.add("interstitial:" + adUnitId);
            ready = false;
        }
    }
}
