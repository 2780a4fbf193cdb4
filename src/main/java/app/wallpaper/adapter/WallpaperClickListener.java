/*
 * Handles a tap on a row of FilterableWallpaperAdapter. It opens the detail screen with the row's
 * position, then asks AdManager for an interstitial from the network named by
 * AdConfig.selectMainAds.
 */
package app.wallpaper.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ads.AdManager;

import com.zenmevex.randomimage.activity.DetailWallpaperFindActivity;

import config.AdConfig;

public final class WallpaperClickListener implements View.OnClickListener {
    public final FilterableWallpaperAdapter adapter;
    /**
     * An index into FilterableWallpaperAdapter.visibleItems as it stood at bind time, fixed for
     * this listener's lifetime.
     */
    public final int position;

    public WallpaperClickListener(FilterableWallpaperAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Only the index travels in the intent, not the item.
        final Intent i = new Intent(adapter.context, DetailWallpaperFindActivity.class);
        i.putExtra("position", this.position);
        adapter.context.startActivity(i);

        // A switch on a null String throws NullPointerException, and a value matching no case
        // shows no ad. Every call passes the backup network, both interstitial units and the
        // interval from AdConfig.
        switch (AdConfig.selectMainAds) {
            case "STARTAPP":
                // The adapter's Context is cast to Activity, so the adapter must have been built
                // with an Activity, or this throws ClassCastException.
                AdManager.showInterstitialStartApp((Activity) adapter.context, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, AdConfig.intervalInterstitial);
                break;
            case "IRON":
                AdManager.showInterstitialIronSource((Activity) adapter.context, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, AdConfig.intervalInterstitial);
                break;
            case "MOPUB":
                {
                    // no ad is shown for this network
                    break;
                }
            case "APPLOVIN-M":
                AdManager.showInterstitialApplovinM((Activity) adapter.context, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, AdConfig.intervalInterstitial);
                break;
            case "APPLOVIN-D":
                AdManager.showInterstitialApplovinD((Activity) adapter.context, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, AdConfig.intervalInterstitial);
                break;
            case "ADMOB":
                // ADMOB is the only network that also receives the five keyword values from
                // AdConfig.
                AdManager.showInterstitialAdmob((Activity) adapter.context, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, AdConfig.intervalInterstitial, AdConfig.highPayingKeyword1, AdConfig.highPayingKeyword2, AdConfig.highPayingKeyword3, AdConfig.highPayingKeyword4, AdConfig.highPayingKeyword5);
                break;
        }

    }
}
