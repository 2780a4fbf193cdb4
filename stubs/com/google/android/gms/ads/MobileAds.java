/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry; an ad service is not rebuilt
 * here). Loads answer at once through the callbacks the app registers, shows are recorded in
 * MobileAds.shown, and a test may call MobileAds.failLoads to make every load fail.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class MobileAds {
    public static final List<String> shown = new ArrayList<>();
    public static final List<String> initialized = new ArrayList<>();
    public static boolean failLoads;

    public static void failLoads(boolean fail) {
        failLoads = fail;
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initialized.add(context.getPackageName());
        listener.onInitializationComplete(new InitializationStatus() {});
    }

    public static LoadAdError loadError(String adUnitId) {
        return failLoads ? new LoadAdError(3, "No fill for " + adUnitId, "com.google.android.gms.ads") : null;
    }
}
