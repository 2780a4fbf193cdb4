/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry); MobileAds says how it
 * answers.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Loads answer at once from MobileAds' flag, ignoring the request; the Google SDK loads ads
 * asynchronously.
 */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        LoadAdError error = MobileAds.loadError(adUnitId);
        if (error != null) {
            if (listener != null) listener.onAdFailedToLoad(error);
            return;
        }
        MobileAds.shown.add("banner:" + adUnitId);
        if (listener != null) listener.onAdLoaded();
    }
}
