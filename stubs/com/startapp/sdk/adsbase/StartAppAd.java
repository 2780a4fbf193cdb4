/*
 * Stand-in for the Start.io (StartApp) SDK (not served by any registry); StartAppSDK says how it
 * answers.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
    private boolean ready;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd() {
        ready = !StartAppSDK.failLoads;
    }

    public boolean showAd() {
        if (!ready) return false;
        StartAppSDK.shown.add("interstitial");
        ready = false;
        return true;
    }
}
