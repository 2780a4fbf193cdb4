/*
 * Stand-in for the AppLovin SDK (not served by any registry; an ad service is not rebuilt here).
 * Loads answer at once through the listeners the app registers, shows are recorded in
 * AppLovinSdk.shown, and a test may set AppLovinSdk.failLoads to make every load fail.
 */
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAdDialog {
    public void showAndRender(AppLovinAd ad) {
        AppLovinSdk.shown.add("interstitial:discovery");
    }
}
