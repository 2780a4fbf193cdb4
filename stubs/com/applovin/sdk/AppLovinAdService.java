/*
 * Stand-in for the AppLovin SDK (not served by any registry; an ad service is not rebuilt here).
 * Loads answer at once through the listeners the app registers, shows are recorded in
 * AppLovinSdk.shown, and a test may set AppLovinSdk.failLoads to make every load fail.
 */
package com.applovin.sdk;

public class AppLovinAdService {
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        if (AppLovinSdk.failLoads) {
            listener.failedToReceiveAd(204);
        } else {
            listener.adReceived(new AppLovinAd(size));
        }
    }
}
