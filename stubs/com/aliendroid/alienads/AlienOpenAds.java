/*
 * Stand-in for AlienAds' app-open ad manager (com.aliendroid.alienads, not served by any
 * registry). It keeps the loaded AdMob app-open ad in static fields, as the app's callbacks in
 * package ads expect, and shows it when the app comes to the foreground.
 */
package com.aliendroid.alienads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import ads.AppOpenContentCallback;
import ads.AppOpenLoadCallback;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class AlienOpenAds implements Application.ActivityLifecycleCallbacks {
    /** The loaded ad, or null. */
    public static AppOpenAd appOpenAd;
    /** The ad unit id. */
    public static String adUnitId;
    /** The application context the ads load with. */
    public static Context context;
    /** True while an ad is on screen. */
    public static boolean isShowingAd;
    /** The callback of the current load. */
    public static AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /** When the stored ad was loaded, in milliseconds. */
    public long loadTime;
    private int startedActivities;

    public AlienOpenAds(Application application) {
        context = application;
        loadCallback = new AppOpenLoadCallback(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * True when an ad is stored and was loaded less than four hours ago.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && System.currentTimeMillis() - loadTime < 4L * 3600 * 1000;
    }

    public void showAdIfAvailable(Activity activity) {
        if (!isShowingAd && isAdAvailable()) {
            appOpenAd.setFullScreenContentCallback(new AppOpenContentCallback(this));
            appOpenAd.show(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
