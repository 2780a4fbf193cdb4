/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry; an ad service is not rebuilt
 * here): the mediation types an adapter's load callback implements.
 */
package com.google.android.gms.ads.mediation;

public class UnifiedNativeAdMapper {
    private String headline;

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }
}
