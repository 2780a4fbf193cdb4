/*
 * Every load and show is static and picks a network by name: "ADMOB" or "GOOGLE-ADS",
 * "APPLOVIN-D", "APPLOVIN-M", "IRON", "STARTAPP" or "FACEBOOK". A public show method first passes
 * intervalReached. It then tries showNetwork for the main network and then for the backup, and
 * reloads both. Loads finish later, in SDK callbacks or inside SDK objects, so a show issued
 * before then finds nothing ready.
 */
package ads;

import android.app.Activity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;

/**
 * Preloads and shows interstitials. Each network keeps its last loaded interstitial; a show uses
 * the main network's, or the backup network's when the main one has none ready, and then loads
 * both again. With an interval above 1, only every interval-th call shows an ad. An AdMob backup
 * keeps its interstitial apart from the main AdMob one.
 */
public final class AdManager {
    /**
     * Main AdMob ad, written by setAdmobInterstitial with backup false and cleared by showNetwork
     * once it has been shown.
     */
    public static InterstitialAd admobInterstitial;
    /**
     * AdMob ad loaded when AdMob is the backup network; the separate slot keeps main and backup
     * AdMob loads from overwriting each other.
     */
    public static InterstitialAd backupAdmobInterstitial;
    public static com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * Set by the APPLOVIN-D load listener; null after a failed load and after it has been shown.
     */
    public static AppLovinAd discoveryInterstitial;
    /**
     * A new object on each APPLOVIN-M load; it is shown only while isReady() is true and is not
     * cleared afterwards.
     */
    public static MaxInterstitialAd maxInterstitial;
    /**
     * A new object on each STARTAPP load; the result of its showAd() decides whether the backup is
     * tried.
     */
    public static StartAppAd startAppInterstitial;
    /**
     * Calls since the last shown interstitial.
     */
    public static int counter = 0;

    public static void loadAdMob(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId,
                                 String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
        // The five keywords go only into the main AdMob request; an AdMob backup loads with an
        // empty request in loadNetwork.
        AdRequest request = new AdRequest.Builder().addKeyword(keyword1).addKeyword(keyword2).addKeyword(keyword3)
                .addKeyword(keyword4).addKeyword(keyword5).build();
        // backup false stores the result in admobInterstitial, so an AdMob backup loaded on the
        // next line fills the other slot.
        loadAdmobInterstitial(activity, interstitialId, request, false);
        loadNetwork(activity, backupNetwork, backupInterstitialId);
    }

    public static void loadAppLovin(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId) {
        loadNetwork(activity, "APPLOVIN-D", interstitialId);
        loadNetwork(activity, backupNetwork, backupInterstitialId);
    }

    public static void loadAppLovinMax(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId) {
        loadNetwork(activity, "APPLOVIN-M", interstitialId);
        loadNetwork(activity, backupNetwork, backupInterstitialId);
    }

    public static void loadStartApp(Activity activity, String backupNetwork, String backupInterstitialId) {
        loadNetwork(activity, "STARTAPP", null);
        loadNetwork(activity, backupNetwork, backupInterstitialId);
    }

    public static void loadIronSource(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId) {
        loadNetwork(activity, "IRON", interstitialId);
        loadNetwork(activity, backupNetwork, backupInterstitialId);
    }

    public static void showInterstitialAdmob(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, int interval,
                                             String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
        // Until interval calls have been counted, nothing is shown and nothing is loaded.
        if (intervalReached(interval)) {
            // Showing must come before reloading because a reload replaces the slots: for MAX,
            // StartApp and Facebook a load makes a new object that is not yet ready, so reloading
            // first would leave nothing to show.
            show(activity, "ADMOB", backupNetwork);
            loadAdMob(activity, backupNetwork, interstitialId, backupInterstitialId, keyword1, keyword2, keyword3, keyword4, keyword5);
        }
    }

    public static void showInterstitialApplovinD(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, int interval) {
        if (intervalReached(interval)) {
            show(activity, "APPLOVIN-D", backupNetwork);
            loadAppLovin(activity, backupNetwork, interstitialId, backupInterstitialId);
        }
    }

    public static void showInterstitialApplovinM(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, int interval) {
        if (intervalReached(interval)) {
            show(activity, "APPLOVIN-M", backupNetwork);
            loadAppLovinMax(activity, backupNetwork, interstitialId, backupInterstitialId);
        }
    }

    public static void showInterstitialIronSource(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, int interval) {
        if (intervalReached(interval)) {
            show(activity, "IRON", backupNetwork);
            loadIronSource(activity, backupNetwork, interstitialId, backupInterstitialId);
        }
    }

    public static void showInterstitialStartApp(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, int interval) {
        if (intervalReached(interval)) {
            show(activity, "STARTAPP", backupNetwork);
            loadStartApp(activity, backupNetwork, backupInterstitialId);
        }
    }

    /**
     * Counts this call; true when it is the interval-th since the last shown ad.
     */
    static boolean intervalReached(int interval) {
        // Example with interval 3: the first two calls raise counter to 1 and 2 and return false;
        // the third reaches 3, resets it to 0 and returns true. An interval of 1 or below makes
        // every call true. All five show methods share this counter.
        counter++;
        if (counter >= interval) {
            counter = 0;
            return true;
        }
        return false;
    }

    static void show(Activity activity, String network, String backupNetwork) {
        // The backup is tried only when the main network had nothing ready. If both fail, nothing
        // is shown, but intervalReached has already reset the counter.
        if (!showNetwork(activity, network, false)) {
            showNetwork(activity, backupNetwork, true);
        }
    }

    /**
     * Shows the network's ready interstitial, for AdMob the backup's when backup is true; false
     * when it has none.
     */
    static boolean showNetwork(Activity activity, String network, boolean backup) {
        // A null network throws NullPointerException from this string switch.
        switch (network) {
            case "ADMOB":
            case "GOOGLE-ADS":
                InterstitialAd admob = backup ? backupAdmobInterstitial : admobInterstitial;
                if (admob == null) return false;
                admob.show(activity);
                // The shown ad leaves its slot, so a second show before the reload finishes falls
                // through to the backup instead of repeating the ad.
                setAdmobInterstitial(backup, null);
                return true;
            case "APPLOVIN-D":
                if (discoveryInterstitial == null) return false;
                AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity).showAndRender(discoveryInterstitial);
                discoveryInterstitial = null;
                return true;
            case "APPLOVIN-M":
                if (maxInterstitial == null || !maxInterstitial.isReady()) return false;
                maxInterstitial.showAd();
                return true;
            case "IRON":
                // IronSource keeps its loaded ad inside the SDK, so readiness is asked of the SDK
                // rather than read from a field.
                if (!IronSource.isInterstitialReady()) return false;
                IronSource.showInterstitial();
                return true;
            case "STARTAPP":
                return startAppInterstitial != null && startAppInterstitial.showAd();
            case "FACEBOOK":
                if (facebookInterstitial == null || !facebookInterstitial.isAdLoaded()) return false;
                facebookInterstitial.show();
                return true;
            default:
                // Unknown names count as nothing shown, so show moves on to the backup; an unknown
                // backup name shows nothing.
                return false;
        }
    }

    static void loadNetwork(Activity activity, String network, String interstitialId) {
        // With no default branch, an unknown network name loads nothing.
        switch (network) {
            case "ADMOB":
            case "GOOGLE-ADS":
                // Reached only through a backupNetwork argument, because the main AdMob path calls
                // loadAdmobInterstitial itself; this load uses no keywords and fills
                // backupAdmobInterstitial.
                loadAdmobInterstitial(activity, interstitialId, new AdRequest.Builder().build(), true);
                break;
            case "APPLOVIN-D":
                AppLovinSdk.getInstance(activity).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd ad) {
                        discoveryInterstitial = ad;
                    }

                    @Override
                    public void failedToReceiveAd(int errorCode) {
                        // A failed load drops any ad still held, so showNetwork reports false and
                        // show turns to the backup.
                        discoveryInterstitial = null;
                    }
                });
                break;
            case "APPLOVIN-M":
                maxInterstitial = new MaxInterstitialAd(interstitialId, activity);
                maxInterstitial.loadAd();
                break;
            case "IRON":
                IronSource.loadInterstitial();
                break;
            case "STARTAPP":
                startAppInterstitial = new StartAppAd(activity);
                startAppInterstitial.loadAd();
                break;
            case "FACEBOOK":
                facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, interstitialId);
                facebookInterstitial.loadAd();
                break;
        }
    }

    /**
     * The result arrives later in the callback, which captures backup so the ad lands in the slot
     * of the request that made it.
     */
    static void loadAdmobInterstitial(Activity activity, String interstitialId, AdRequest request, final boolean backup) {
        InterstitialAd.load(activity, interstitialId, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                setAdmobInterstitial(backup, ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load also drops an ad still held in that slot.
                setAdmobInterstitial(backup, null);
            }
        });
    }

    /**
     * backup picks the slot: true writes backupAdmobInterstitial and false writes
     * admobInterstitial; null empties it.
     */
    static void setAdmobInterstitial(boolean backup, InterstitialAd ad) {
        if (backup) {
            backupAdmobInterstitial = ad;
        } else {
            admobInterstitial = ad;
        }
    }
}
