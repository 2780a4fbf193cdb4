/*
 * Stand-in for the Start.io (StartApp) SDK (not served by any registry; an ad service is not
 * rebuilt here). Loads answer at once, shows are recorded in StartAppSDK.shown, and a test may set
 * StartAppSDK.failLoads to make every load fail.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
    public static boolean splashDisabled;
    private boolean ready;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
        splashDisabled = true;
    }

    public void loadAd() {
        ready = !StartAppSDK.failLoads;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd() {
        if (!ready) return false;
        StartAppSDK.shown.add("interstitial");
        ready = false;
        return true;
    }
}
