/*
 * Stand-in for Facebook Audience Network (not served by any registry); AudienceNetworkAds says how
 * it answers.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
