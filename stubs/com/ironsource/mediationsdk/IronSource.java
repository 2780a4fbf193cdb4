/*
 * Stand-in for the IronSource mediation SDK (not served by any registry; an ad service is not
 * rebuilt here). Init sets the cache folder of IronSourceStorageUtils; loads answer at once, shows
 * are recorded in IronSource.shown, and a test may set IronSource.failLoads to make every load fail.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.sdk.utils.IronSourceStorageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IronSource {
    public static final List<String> shown = new ArrayList<>();
    public static final List<String> initialized = new ArrayList<>();
    public static final Map<String, String> metaData = new HashMap<>();
    public static boolean failLoads;
    public static boolean consent;
    private static boolean interstitialReady;

    public enum AD_UNIT { OFFERWALL, INTERSTITIAL, REWARDED_VIDEO, BANNER }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        IronSourceStorageUtils.initializeCacheDirectory(activity);
        initialized.add(appKey);
    }

    public static void setConsent(boolean given) {
        consent = given;
    }

    public static void setMetaData(String key, String value) {
        metaData.put(key, value);
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        banner.load();
    }

    public static void loadInterstitial() {
        interstitialReady = !failLoads;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        if (interstitialReady) {
            shown.add("interstitial");
            interstitialReady = false;
        }
    }
}
