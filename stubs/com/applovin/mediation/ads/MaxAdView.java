/*
 * Stand-in for the AppLovin SDK (not served by any registry); AppLovinSdk says how it answers.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdk;

/**
 * Loads answer at once from a static flag; real MAX views fetch ads remotely.
 */
public class MaxAdView extends FrameLayout {
    public final String adUnitId;
    private MaxAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (AppLovinSdk.failLoads) {
            if (listener != null) listener.onAdLoadFailed(adUnitId, "No fill");
            return;
        }
        AppLovinSdk.shown.add("banner:" + adUnitId);
        if (listener != null) listener.onAdLoaded(adUnitId);
    }
}
