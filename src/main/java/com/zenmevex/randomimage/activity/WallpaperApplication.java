package com.zenmevex.randomimage.activity;

import android.app.Application;

import com.aliendroid.alienads.AlienOpenAds;

/**
 * Starts the app-open ad manager before any screen, so SplashActivity can load the first ad.
 */
public class WallpaperApplication extends Application {
    public AlienOpenAds openAds;

    @Override
    public void onCreate() {
        super.onCreate();
        openAds = new AlienOpenAds(this);
    }
}
