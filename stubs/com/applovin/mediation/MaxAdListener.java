/*
 * Stand-in for the AppLovin SDK (not served by any registry); AppLovinSdk says how it answers.
 */
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded(String adUnitId);

    void onAdLoadFailed(String adUnitId, String error);
}
