/*
 * Receives the result of an app open ad load. On success it stores the ad in the shared
 * AlienOpenAds.appOpenAd and records the load time, in epoch milliseconds, on the given instance;
 * a failure changes neither.
 */
package ads;

import java.util.Date;

import com.aliendroid.alienads.AlienOpenAds;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AlienOpenAds ads;

    public AppOpenLoadCallback(AlienOpenAds ads) {
        this.ads = ads;
    }

    @Override public final void onAdFailedToLoad(LoadAdError loadAdError) {}

    @Override public final void onAdLoaded(AppOpenAd appOpenAd) {
        AlienOpenAds.appOpenAd = appOpenAd;
        this.ads.loadTime = new Date().getTime();
    }
}
