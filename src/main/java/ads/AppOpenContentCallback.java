/*
 * Handles the full-screen events of an app open ad by updating state shared through static fields
 * of AlienOpenAds. Showing the ad sets the shared showing flag. Dismissing it clears the stored ad
 * and the flag, and may start the next load, so the callback depends on AlienOpenAds.context and
 * adUnitId already being set.
 */
package ads;

import com.aliendroid.alienads.AlienOpenAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final AlienOpenAds ads;

    public AppOpenContentCallback(AlienOpenAds ads) {
        this.ads = ads;
    }

    /**
     * A show failure leaves the stored ad and the showing flag as they were.
     */
    @Override public final void onAdFailedToShowFullScreenContent(AdError adError) {}

    @Override public final void onAdShowedFullScreenContent() {
        AlienOpenAds.isShowingAd = true;
    }

    /**
     * Clears the stored ad and the flag, then preloads the next ad unless ads.isAdAvailable()
     * returns true.
     */
    @Override public final void onAdDismissedFullScreenContent() {
        AlienOpenAds.appOpenAd = null;
        AlienOpenAds.isShowingAd = false;
        if (!ads.isAdAvailable()) {
            // The new load callback is kept in the shared field before the load starts, and its
            // success handler fills AlienOpenAds.appOpenAd.
            AlienOpenAds.loadCallback = new AppOpenLoadCallback(ads);
            AdRequest adRequest = new AdRequest.Builder().build();
            AppOpenAd.load(AlienOpenAds.context, AlienOpenAds.adUnitId, adRequest, 1, AlienOpenAds.loadCallback);
        }
    }
}
