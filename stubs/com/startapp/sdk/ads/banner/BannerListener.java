/*
 * Stand-in for the Start.io (StartApp) SDK (not served by any registry); StartAppSDK says how it
 * answers.
 */
package com.startapp.sdk.ads.banner;

import android.view.View;

public interface BannerListener {
    void onReceiveAd(View banner);

    void onFailedToReceiveAd(View banner);
}
