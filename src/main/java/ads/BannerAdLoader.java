/*
 * Every show method builds its network's banner view, puts it in the container at once and starts
 * the load, handing the SDK listener a Runnable to run on failure. The public load methods pass a
 * Fallback for the backup network. Fallback in turn passes a Runnable that only empties the
 * container, so at most two networks are tried per call. Success callbacks are left empty because
 * the view is already showing. Within this class, showFacebook is called only from Fallback.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.startapp.sdk.ads.banner.Banner;

/**
 * Puts the configured network's banner into a screen's ad container. When that load fails, the
 * backup network's banner with the backup id takes its place.
 */
public final class BannerAdLoader {

    /**
     * The five keywords go only into the main AdMob request; an AdMob backup loads with an empty
     * request.
     */
    public static void loadBannerAdmob(Activity activity, ViewGroup container, String backupNetwork, String bannerId, String backupBannerId,
                                       String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
        AdRequest request = new AdRequest.Builder().addKeyword(keyword1).addKeyword(keyword2).addKeyword(keyword3)
                .addKeyword(keyword4).addKeyword(keyword5).build();
        showAdmob(activity, container, bannerId, request, new Fallback(activity, container, backupNetwork, backupBannerId));
    }

    public static void loadBannerApplovinD(Activity activity, ViewGroup container, String backupNetwork, String bannerId, String backupBannerId) {
        // The AppLovin-D banner view takes no unit id, so bannerId is not passed on.
        showApplovinD(activity, container, new Fallback(activity, container, backupNetwork, backupBannerId));
    }

    public static void loadBannerApplovinM(Activity activity, ViewGroup container, String backupNetwork, String bannerId, String backupBannerId) {
        showApplovinM(activity, container, bannerId, new Fallback(activity, container, backupNetwork, backupBannerId));
    }

    public static void loadBannerIronSource(Activity activity, ViewGroup container, String backupNetwork, String bannerId, String backupBannerId) {
        // IronSource banners are created without an id, so bannerId goes unused.
        showIronSource(activity, container, new Fallback(activity, container, backupNetwork, backupBannerId));
    }

    public static void loadBannerStartApp(Activity activity, ViewGroup container, String backupNetwork, String backupBannerId) {
        showStartApp(activity, container, new Fallback(activity, container, backupNetwork, backupBannerId));
    }

    /**
     * Loads the backup network's banner once; a failing backup leaves the container empty.
     */
    static final class Fallback implements Runnable {
        final Activity activity;
        final ViewGroup container;
        /**
         * network and bannerId belong to the backup, not to the main network.
         */
        final String network;
        final String bannerId;

        Fallback(Activity activity, ViewGroup container, String network, String bannerId) {
            this.activity = activity;
            this.container = container;
            this.network = network;
            this.bannerId = bannerId;
        }

        @Override
        public void run() {
            // Clears the failed main banner first. place would clear it too, but an unknown backup
            // name places nothing, and this still leaves the container empty.
            container.removeAllViews();
            // Handed to the backup as its failure action, so a failed backup empties the container
            // instead of starting another fallback.
            Runnable none = new Runnable() {
                @Override
                public void run() {
                    container.removeAllViews();
                }
            };
            // An unknown name matches no case, and a null one throws NullPointerException from the
            // string switch.
            switch (network) {
                case "ADMOB":
                case "GOOGLE-ADS":
                    // The backup AdMob request carries no keywords.
                    showAdmob(activity, container, bannerId, new AdRequest.Builder().build(), none);
                    break;
                case "APPLOVIN-D":
                    showApplovinD(activity, container, none);
                    break;
                case "APPLOVIN-M":
                    showApplovinM(activity, container, bannerId, none);
                    break;
                case "IRON":
                    showIronSource(activity, container, none);
                    break;
                case "STARTAPP":
                    showStartApp(activity, container, none);
                    break;
                case "FACEBOOK":
                    showFacebook(activity, container, bannerId, none);
                    break;
            }
        }
    }

    /**
     * Clearing before adding keeps a single banner in the container, so each placement replaces
     * the previous view rather than stacking beside it.
     */
    static void place(ViewGroup container, View banner) {
        container.removeAllViews();
        container.addView(banner);
    }

    static void showAdmob(Activity activity, ViewGroup container, String bannerId, AdRequest request, final Runnable onFailure) {
        AdView adView = new AdView(activity);
        // The unit id and size are set before loadAd, which needs both.
        adView.setAdUnitId(bannerId);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // For a main banner this is a Fallback that replaces this view; for a backup it
                // empties the container.
                onFailure.run();
            }
        });
        // The view is placed before the load starts, so a received ad appears with no success
        // handler.
        place(container, adView);
        adView.loadAd(request);
    }

    static void showApplovinD(Activity activity, ViewGroup container, final Runnable onFailure) {
        // Size is given in the constructor and no unit id is set.
        AppLovinAdView adView = new AppLovinAdView(AppLovinAdSize.BANNER, activity);
        adView.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                onFailure.run();
            }
        });
        place(container, adView);
        adView.loadNextAd();
    }

    static void showApplovinM(Activity activity, ViewGroup container, String bannerId, final Runnable onFailure) {
        // bannerId is the MAX ad unit, fixed when the view is made.
        MaxAdView adView = new MaxAdView(bannerId, activity);
        adView.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(String adUnitId) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, String error) {
                onFailure.run();
            }
        });
        place(container, adView);
        adView.loadAd();
    }

    static void showIronSource(Activity activity, ViewGroup container, final Runnable onFailure) {
        // IronSource builds the banner layout itself, sized BANNER; its load goes through
        // IronSource.loadBanner rather than through a method on the layout.
        IronSourceBannerLayout banner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                onFailure.run();
            }
        });
        place(container, banner);
        IronSource.loadBanner(banner);
    }

    static void showStartApp(Activity activity, ViewGroup container, final Runnable onFailure) {
        // The listener is given in the constructor, before the view is placed, so no setter call
        // is needed.
        Banner banner = new Banner(activity, new com.startapp.sdk.ads.banner.BannerListener() {
            @Override
            public void onReceiveAd(View view) {
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                onFailure.run();
            }
        });
        place(container, banner);
        banner.loadAd();
    }

    static void showFacebook(Activity activity, ViewGroup container, String placementId, final Runnable onFailure) {
        // placementId is the backup bannerId passed in by Fallback; the banner uses the height-50
        // size.
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, placementId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
                // Any load error runs onFailure, which, coming from Fallback, only empties the
                // container.
                onFailure.run();
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
            }
        });
        place(container, adView);
        adView.loadAd();
    }
}
