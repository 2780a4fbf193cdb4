/*
 * Stand-in for the AppLovin SDK (not served by any registry); AppLovinSdk says how it answers.
 */
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAdDialog {
    public void showAndRender(AppLovinAd ad) {
        AppLovinSdk.shown.add("interstitial:discovery");
    }
}
