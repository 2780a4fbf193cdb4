/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry; an ad service is not rebuilt
 * here). Loads answer at once through the callbacks the app registers, shows are recorded in
 * MobileAds.shown, and a test may call MobileAds.failLoads to make every load fail.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
