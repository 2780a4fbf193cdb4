/*
 * Stand-in for the Start.io (StartApp) SDK (not served by any registry; an ad service is not
 * rebuilt here). Loads answer at once, shows are recorded in StartAppSDK.shown, and a test may set
 * StartAppSDK.failLoads to make every load fail.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class StartAppSDK {
    public static final List<String> shown = new ArrayList<>();
    public static final List<String> initialized = new ArrayList<>();
    public static boolean failLoads;
    public static boolean consent;

    public static void init(Context context, String appId, boolean returnAds) {
        initialized.add(appId);
    }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
        consent = enabled;
    }
}
