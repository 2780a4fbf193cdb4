/*
 * Runs MainActivity, SplashActivity and CategoryActivity under Robolectric against ad SDK classes
 * that record initializations, shown ads and consent in static fields. setUp clears that state and
 * AdManager's cached interstitials before each test. Each test then picks the main and backup
 * networks in AdConfig, builds an activity and lets the main looper run. It checks which SDKs
 * started, which banner view sits in the banner container and which interstitials were shown. The
 * failLoads switches force failures so the backup paths run.
 */
package com.zenmevex.randomimage.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.ViewGroup;

import ads.AdManager;
import ads.FacebookInitListener;
import ads.SdkInitListener;

import com.agcwallpaper.lionwallpaper.R;
import com.aliendroid.alienads.AlienOpenAds;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppSDK;

import config.AdConfig;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Static fields outlive a test, so everything a test can change is reset here. The AdConfig
     * ids get distinct main and backup strings so the asserts can tell which side served an ad.
     */
    @Before
    public void setUp() {
        TestSupport.setUpPicasso();
        for (java.util.List<String> list : Arrays.asList(MobileAds.shown, MobileAds.initialized, AppLovinSdk.shown, AppLovinSdk.initialized,
                IronSource.shown, IronSource.initialized, StartAppSDK.shown, StartAppSDK.initialized)) {
            list.clear();
        }
        AudienceNetworkAds.shown.clear();
        // Loads succeed unless a test turns failures on for one network.
        MobileAds.failLoads = AppLovinSdk.failLoads = IronSource.failLoads = StartAppSDK.failLoads = AudienceNetworkAds.failLoads = false;
        AdManager.admobInterstitial = AdManager.backupAdmobInterstitial = null;
        AdManager.maxInterstitial = null;
        AdManager.discoveryInterstitial = null;
        AdManager.startAppInterstitial = null;
        AdManager.facebookInterstitial = null;
        AdManager.counter = 0;
        AlienOpenAds.isShowingAd = false;
        // Drops any mediation provider a previous test left on the shared SDK instance.
        AppLovinSdk.getInstance(RuntimeEnvironment.getApplication()).setMediationProvider(null);
        AdConfig.statusApp = "0";
        AdConfig.mainAdsBanner = "main-banner";
        AdConfig.backupAdsBanner = "backup-banner";
        AdConfig.mainAdsInterstitial = "main-inter";
        AdConfig.backupAdsInterstitial = "backup-inter";
        AdConfig.initializeSdk = "main-app";
        AdConfig.initializeSdkBackupAds = "backup-app";
    }

    /**
     * The selection must be in AdConfig before the activity is built. Idling the main looper runs
     * the tasks the build posted, so their results are visible on return.
     */
    private MainActivity startMain(String main, String backup) {
        AdConfig.selectMainAds = main;
        AdConfig.selectBackupAds = backup;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static Object banner(MainActivity activity) {
        ViewGroup container = activity.findViewById(R.id.layAdsbanner);
        // Exactly one child means a fallback banner must replace the failed one, not sit beside
        // it.
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0);
    }

    @Test
    public void bundledSettingsReachEveryScreen() {
        // With no active network, the splash screen uses the bundled settings, whose unit ids are
        // checked below.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        app.wallpaper.adapter.WallpaperAdapter.selectedName = "Lion";
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        AdView adView = (AdView) ((ViewGroup) category.findViewById(R.id.layAds)).getChildAt(0);
        assertEquals("admob-banner", adView.getAdUnitId());
        assertTrue(MobileAds.shown.contains("banner:admob-banner"));

        // Row taps show the interstitial every second tap (interval 2), once one has loaded.
        TestSupport.layout(category.recyclerView);
        for (int tap = 0; tap < 4; tap++) {
            category.recyclerView.getChildAt(0).findViewById(R.id.linearLayout).performClick();
        }
        // Four taps yield exactly one shown interstitial with the bundled unit id.
        assertEquals(1, MobileAds.shown.stream().filter(s -> s.equals("interstitial:admob-interstitial")).count());
    }

    @Test
    public void admobMainWithMaxBackup() {
        // Both networks start at launch: one MobileAds initialization and the "max" entry for the
        // backup, with both interstitials preloaded.
        MainActivity activity = startMain("ADMOB", "APPLOVIN-M");
        assertEquals(1, MobileAds.initialized.size());
        assertEquals(Arrays.asList("max"), AppLovinSdk.initialized);
        assertEquals("main-banner", ((AdView) banner(activity)).getAdUnitId());
        assertNotNull(AdManager.admobInterstitial);
        assertTrue(AdManager.maxInterstitial.isReady());
    }

    @Test
    public void applovinDiscoveryMainWithStartAppBackup() {
        startMain("APPLOVIN-D", "STARTAPP");
        // With APPLOVIN-D as main, AppLovinPrivacySettings reports consent, unlike the APPLOVIN-M
        // run below.
        assertTrue(AppLovinPrivacySettings.hasUserConsent(null));
        assertEquals(Arrays.asList("applovin"), AppLovinSdk.initialized);
        // A backup network starts with the backup app id.
        assertEquals(Arrays.asList("backup-app"), StartAppSDK.initialized);
        assertNotNull(AdManager.discoveryInterstitial);
        assertTrue(AppLovinSdk.shown.contains("banner:discovery"));
    }

    @Test
    public void applovinMaxMainWithIronSourceBackup() {
        MainActivity activity = startMain("APPLOVIN-M", "IRON");
        // With APPLOVIN-M as main, consent is off and the user is marked age restricted.
        assertFalse(AppLovinPrivacySettings.hasUserConsent(null));
        assertTrue(AppLovinPrivacySettings.isAgeRestrictedUser(null));
        assertEquals(Arrays.asList("backup-app"), IronSource.initialized);
        assertEquals("main-banner", ((MaxAdView) banner(activity)).adUnitId);
    }

    @Test
    public void startAppMainWithAdmobBackup() {
        MainActivity activity = startMain("STARTAPP", "ADMOB");
        // StartAppSDK gets consent and the main app id, and MobileAds still initializes for the
        // backup.
        assertTrue(StartAppSDK.consent);
        assertEquals(Arrays.asList("main-app"), StartAppSDK.initialized);
        assertEquals(1, MobileAds.initialized.size());
        assertTrue(banner(activity) instanceof Banner);
        assertNotNull(AdManager.startAppInterstitial);
    }

    @Test
    public void ironSourceMainSameBackupInitializesOnce() {
        MainActivity activity = startMain("IRON", "IRON");
        assertTrue(IronSource.consent);
        assertEquals("true", IronSource.metaData.get("is_child_directed"));
        // When main and backup are the same network, it is initialized only once, with the main
        // app id.
        assertEquals(Arrays.asList("main-app"), IronSource.initialized);
        assertTrue(banner(activity) instanceof IronSourceBannerLayout);
    }

    @Test
    public void failedBannerFallsBackToBackupNetwork() {
        // Failures are on before launch, so the main banner fails during setup and the backup's
        // MaxAdView with the backup unit takes its place.
        MobileAds.failLoads = true;
        MainActivity activity = startMain("ADMOB", "APPLOVIN-M");
        assertEquals("backup-banner", ((MaxAdView) banner(activity)).adUnitId);
        assertTrue(AppLovinSdk.shown.contains("banner:backup-banner"));
    }

    @Test
    public void failedBannerAndInterstitialFallBackToFacebook() {
        MobileAds.failLoads = true;
        MainActivity activity = startMain("ADMOB", "FACEBOOK");
        assertEquals("backup-banner", ((com.facebook.ads.AdView) banner(activity)).placementId);
        // This is called directly with the FACEBOOK backup. Because loads still fail, the
        // interstitial also comes from the backup placement, after the banner.
        AdManager.showInterstitialAdmob(activity, "FACEBOOK", "main-inter", "backup-inter", 0, "", "", "", "", "");
        assertEquals(Arrays.asList("banner:backup-banner", "interstitial:backup-inter"), AudienceNetworkAds.shown);
    }

    @Test
    public void admobBackupKeepsTheMainAdmobInterstitial() {
        // With ADMOB on both sides, the main unit is shown and the backup unit never is.
        MainActivity activity = startMain("ADMOB", "ADMOB");
        AdManager.showInterstitialAdmob(activity, "ADMOB", "main-inter", "backup-inter", 0, "", "", "", "", "");
        assertTrue(MobileAds.shown.contains("interstitial:main-inter"));
        assertFalse(MobileAds.shown.contains("interstitial:backup-inter"));
    }

    @Test
    public void interstitialFallsBackToBackup() {
        MainActivity activity = startMain("ADMOB", "APPLOVIN-M");
        // Clearing the preloaded ad and failing new loads makes the main side fail at show time,
        // so the backup shows and no main interstitial is kept.
        AdManager.admobInterstitial = null;
        MobileAds.failLoads = true;
        AdManager.showInterstitialAdmob(activity, "APPLOVIN-M", "main-inter", "backup-inter", 0, "", "", "", "", "");
        assertTrue(AppLovinSdk.shown.contains("interstitial:backup-inter"));
        assertNull(AdManager.admobInterstitial);
    }

    @Test
    public void appOpenAdLoadsShowsAndReloadsAfterDismissal() {
        WallpaperApplication app = (WallpaperApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.openAds);
        // Cleared so the asserts below prove the splash launch loaded a new app-open ad.
        AlienOpenAds.appOpenAd = null;
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // A loadTime at or after this moment shows the load came from this launch.
        long before = System.currentTimeMillis();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(AlienOpenAds.appOpenAd);
        assertTrue(app.openAds.loadTime >= before);
        assertTrue(MobileAds.shown.contains("appopen:0"));
        assertTrue(AlienOpenAds.isShowingAd);

        com.google.android.gms.ads.appopen.AppOpenAd shown = AlienOpenAds.appOpenAd;
        // Dismissal clears the showing flag and loads a replacement, a different object from the
        // one shown.
        shown.dismiss();
        assertFalse(AlienOpenAds.isShowingAd);
        assertNotNull(AlienOpenAds.appOpenAd);
        assertTrue(AlienOpenAds.appOpenAd != shown);
    }

    /**
     * Calls each SDK's init with the app's listeners directly and checks what the listeners leave
     * behind: a log line for FacebookInitListener and one recorded init for SdkInitListener.
     */
    @Test
    public void sdkInitListenersRunWhenInitFinishes() {
        // Cleared first so that get(0) below is the init listener's message.
        ShadowLog.clear();
        AudienceNetworkAds.buildInitSettings(RuntimeEnvironment.getApplication()).withInitListener(new FacebookInitListener()).initialize();
        assertEquals("Initialized", ShadowLog.getLogsForTag("FBAudienceNetwork").get(0).msg);
        AppLovinSdk.initializeSdk(RuntimeEnvironment.getApplication(), new SdkInitListener());
        assertEquals(Arrays.asList("applovin"), AppLovinSdk.initialized);
    }
}
