/*
 * Stand-in for the AppLovin SDK (not served by any registry); AppLovinSdk says how it answers.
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
