/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry); MobileAds says how it
 * answers.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
