/*
 * Stand-in for Facebook Audience Network (not served by any registry); AudienceNetworkAds says how
 * it answers.
 */
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
