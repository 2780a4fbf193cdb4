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
     * A show failure changes no state, so the stored ad stays set.
     */
    @Override public final void onAdFailedToShowFullScreenContent(AdError adError) {}

    /**
     * This flag is true while the ad is on screen and is cleared on dismiss.
     */
    @Override public final void onAdShowedFullScreenContent() {
        AlienOpenAds.g = true;
    }

    /**
     * Clears the stored ad and the flag, then preloads the next ad unless ads.h() returns true.
     */
    @Override public final void onAdDismissedFullScreenContent() {
        AlienOpenAds.d = null;
        AlienOpenAds.g = false;
        AlienOpenAds ads = this.ads;
        if (!ads.h()) {
            // Each load gets a new callback, which replaces the previous one.
            AlienOpenAds.h = new AppOpenLoadCallback(ads);
            String adUnitId = AlienOpenAds.e = AlienOpenAds.e;
            AdRequest adRequest = new AdRequest.Builder().build();
            AppOpenAd.load(AlienOpenAds.f, adUnitId, adRequest, 1, AlienOpenAds.h);
        }
    }
}
