/*
 * Stand-in for the AppLovin SDK (not served by any registry); AppLovinSdk says how it answers.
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
