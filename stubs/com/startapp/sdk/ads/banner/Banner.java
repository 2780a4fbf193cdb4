/*
 * Stand-in for the Start.io (StartApp) SDK (not served by any registry); StartAppSDK says how it
 * answers.
 */
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.startapp.sdk.adsbase.StartAppSDK;

public class Banner extends FrameLayout {
    private final BannerListener listener;

    public Banner(Activity activity, BannerListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAd() {
        if (StartAppSDK.failLoads) {
            listener.onFailedToReceiveAd(this);
            return;
        }
        StartAppSDK.shown.add("banner");
        listener.onReceiveAd(this);
    }
}
