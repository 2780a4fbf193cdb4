/*
 * Stand-in for the Start.io (StartApp) SDK (not served by any registry; an ad service is not
 * rebuilt here). Loads answer at once, shows are recorded in StartAppSDK.shown, and a test may set
 * StartAppSDK.failLoads to make every load fail.
 */
package com.startapp.sdk.ads.banner;

import android.view.View;

public interface BannerListener {
    void onReceiveAd(View banner);

    void onFailedToReceiveAd(View banner);
}
