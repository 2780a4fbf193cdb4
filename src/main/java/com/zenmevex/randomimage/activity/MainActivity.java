/*
 * Runs the app's main screen: a toolbar, a navigation drawer and three tab pages in a ViewPager,
 * plus banner and interstitial ads whose networks come from AdConfig. onCreate prepares a storage
 * folder, builds the views and tabs, starts an in-app update check and a review request, then runs
 * three switches over AdConfig.selectMainAds that set consent, start the ad SDKs and load ads.
 * checkForUpdates keeps one AppUpdateManager in a static field shared by all instances and
 * registers updateListener on it; onDestroy takes that listener off again. showUpdateSnackbar
 * finds a parent view for a RESTART prompt. The drawer handler maps menu items to tab indices or
 * to outside intents, and Back opens an exit dialog instead of closing.
 */
package com.zenmevex.randomimage.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import ads.AdManager;
import ads.BannerAdLoader;
import ads.ActivityHolder;
import ads.ConsentFormHelper;
import ads.EmptyListSupplier;

import app.wallpaper.adapter.TabPagerAdapter;

import com.google.android.gms.tasks.Task;

import com.agcwallpaper.lionwallpaper.R;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.material.tabs.TabLayout;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import config.AdConfig;

import dorsatia.ConsentRequest;

import fragments.FavFragment;
import fragments.MoreFragment;
import fragments.RecipeFragment;

import dorsatia.ComponentBundle;
import dorsatia.ComponentState;
import dorsatia.ConsentComponents;

import java.io.File;

import listeners.InstallStateListener;
import listeners.NoClickListener;
import listeners.RestartActionListener;
import listeners.ReviewFailureListener;
import listeners.ReviewSuccessListener;
import listeners.YesClickListener;

import settings.RequestOptions;

import listeners.UpdateInfoListener;

/**
 * The activity is its own drawer listener, so onNavigationItemSelected below receives every tap on
 * the NavigationView's menu.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {


    /**
     * The view fields below stay null until onCreate assigns them, so nothing may read them before
     * setContentView has run.
     */
    public Toolbar toolbar;
    public ViewPager viewPager;
    public RelativeLayout fragmentLayout;
    /**
     * Its two lists are filled in parallel in onCreate, so the fragment at index i is shown under
     * the title at index i.
     */
    public TabPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public DrawerLayout drawerLayout;

    /**
     * Set in onCreate from the application context; it holds the manager that the review request
     * task came from.
     */
    public ReviewManager reviewManager;
    /**
     * The per-instance handle on sharedUpdateManager, set by checkForUpdates. onDestroy reads it
     * to remove updateListener from the same manager it was registered on.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * The update manager shared by every instance; created on first use.
     */
    public static AppUpdateManager sharedUpdateManager;
    /**
     * Built once per activity at field initialization. The same object is passed to
     * registerListener and unregisterListener, so the removal in onDestroy matches the
     * registration.
     */
    public InstallStateListener updateListener = new InstallStateListener(this);
    /**
     * Despite its name, the only use shown is as the request code for the storage permission
     * request in onCreate.
     */
    public int updateRequestCode = 123;
    /**
     * Static, so it outlives the activity and is reassigned on every onCreate; other code can read
     * the folder path from it without an instance.
     */
    public static File storageDirectory;
    public static String defaultStatus = "0";


    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * replace removes whatever fragments sit in frame_container and adds this one. commit only
     * schedules the change to run later on the main thread, and calling it after the activity's
     * state has been saved throws IllegalStateException.
     */
    public final void addFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The permission request is asynchronous. onCreate does not wait for the user's answer, so
        // the folder code below runs before the permission is known to be granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, updateRequestCode);
        }
        // On API 30 (R) and above the folder is "Test" under the public Documents directory. Below
        // that it is a folder named after the app_name string at the root of external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            storageDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + "Test");
        } else {
            storageDirectory = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        }
        // mkdirs also creates any missing parent folders. It is only attempted when the path does
        // not already exist, so a later onCreate leaves an existing folder alone.
        if (!storageDirectory.exists()) {
            storageDirectory.mkdirs();
        }


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        fragmentLayout = (RelativeLayout) findViewById(R.id.fragma2);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Pages are added in a fixed order: recipes at index 0, favourites at 1, more at 2.
        // onNavigationItemSelected relies on these indices, so reordering here means updating that
        // method too.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        RecipeFragment recipeFragment = new RecipeFragment();
        String recipeTitle = getString(R.string.recipe);
        pagerAdapter.fragmentList.add(recipeFragment);
        pagerAdapter.titleList.add(recipeTitle);
        FavFragment favFragment = new FavFragment();
        String favTitle = getString(R.string.fav);
        pagerAdapter.fragmentList.add(favFragment);
        pagerAdapter.titleList.add(favTitle);
        MoreFragment moreFragment = new MoreFragment();
        String moreTitle = getString(R.string.more);
        pagerAdapter.fragmentList.add(moreFragment);
        pagerAdapter.titleList.add(moreTitle);
        // The adapter is attached only after all three pages are in its lists, so the pager's
        // first layout already sees three pages.
        viewPager.setAdapter(pagerAdapter);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // setupWithViewPager creates one tab per adapter page, using the page titles, and keeps
        // the selected tab in step with swipes.
        tabLayout.setupWithViewPager(viewPager);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // The toggle puts the drawer icon into the toolbar. syncState makes the icon match the
        // drawer's current open or closed state, which matters after a restore.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // The handler receives this activity, so drawer taps go to onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

        // When the remote status is "1", the app opens AdConfig.linkRedirect in a viewer and
        // finishes. finish() does not end this method: the update check, the review request and
        // all ad setup below still run.
        if (AdConfig.statusApp.equals("1")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.linkRedirect)));
            finish();
        }
        // Runs before the review request, so updateListener is registered before any other Play
        // Core work starts here.
        checkForUpdates();
        // The Play Core dialog wrapper activity in this app's package is enabled before the review
        // request below.
        ComponentName componentName = new ComponentName(getPackageName(),
                "com.google.android.play.core.common.PlayCoreDialogWrapperActivity");
        // DONT_KILL_APP applies the component change without stopping the app's process.
        getPackageManager().setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

        // Request the in-app review flow; the task fails at once when the Play Store is missing.
        Context applicationContext = getApplicationContext();
        // The application context is preferred so the review manager does not hold this activity;
        // the activity is only the fallback when that context is null.
        Context context = applicationContext == null ? this : applicationContext;
        reviewManager = ReviewManagerFactory.create(context);
        Task<ReviewInfo> reviewTask = reviewManager.requestReviewFlow();
        // Both listeners are attached whether the task succeeds or fails.
        ReviewSuccessListener reviewSuccessListener = new ReviewSuccessListener(this);
        reviewTask.addOnSuccessListener(reviewSuccessListener);
        reviewTask.addOnFailureListener(new ReviewFailureListener(this));
        // Two ad containers are looked up; the banner loaders in the third switch are given
        // layAdsbanner.
        FrameLayout adContainerView = findViewById(R.id.layAds);
        RelativeLayout adContainerViewbanner = findViewById(R.id.layAdsbanner);

        // The code takes three passes over AdConfig.selectMainAds: consent and privacy settings,
        // then SDK initialization (primary first, then backup), then banner and interstitial
        // loading. Matching is exact and case-sensitive. A value that matches no case skips all
        // three passes with no error.
        switch (AdConfig.selectMainAds) {
            // For AdMob, the first pass sends a consent information request instead of setting any
            // privacy flag directly.
            case "ADMOB": {
                // Request a consent information update before ads are loaded.
                RequestOptions.Builder parametersBuilder = new RequestOptions.Builder();
                // The consent request is marked as coming from a user under the age of consent
                // before the options object is built.
                parametersBuilder.underAgeOfConsent = true;
                // The options and the consent information are kept in ConsentFormHelper's static
                // fields; the next lines read the options back from there.
                ConsentFormHelper.requestParameters = new RequestOptions(parametersBuilder);
                ComponentBundle consentInformation = ConsentFormHelper.consentInformation = ConsentComponents.from(this).consentInformation();
                RequestOptions requestParameters = ConsentFormHelper.requestParameters;
                ActivityHolder consentUpdateListener = new ActivityHolder(this);
                EmptyListSupplier consentFailureListener = EmptyListSupplier.INSTANCE;
                ComponentState consentRequester = consentInformation.state;
                // The ConsentRequest is handed to the state's executor and onCreate carries on at
                // once. The third switch therefore starts loading ads before any consent answer
                // has come back.
                consentRequester.executor.execute(new ConsentRequest(consentRequester, this, requestParameters,
                        consentUpdateListener, consentFailureListener));
                break;
            }
            case "APPLOVIN-D":
                // AppLovin without mediation only gets privacy flags in this pass; its SDK is
                // started in the second switch.
                AppLovinPrivacySettings.setIsAgeRestrictedUser(true, this);
                AppLovinPrivacySettings.setHasUserConsent(true, this);
                break;
            case "APPLOVIN-M":
                // With MAX mediation the SDK is already started in this pass. The consent and age
                // flags are set after that call, and the second switch calls initializeSdk again
                // after setting the mediation provider.
                AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    }
                });
                AppLovinPrivacySettings.setHasUserConsent(false, this);
                AppLovinPrivacySettings.setIsAgeRestrictedUser(true, this);
                break;
            case "STARTAPP":
                // The consent type string is passed as it stands, with the current time as the
                // consent timestamp and consent set to true.
                StartAppSDK.setUserConsent(this,
                        "pas",
                        System.currentTimeMillis(),
                        true);
                break;
            case "IRON":
                // Consent is granted, do-not-sell is set to "false" and the user is marked
                // child-directed, all before IronSource.init runs in the next switch.
                IronSource.setConsent(true);
                IronSource.setMetaData("do_not_sell", "false");
                IronSource.setMetaData("is_child_directed", String.valueOf(true));
                break;
        }
        // The primary network is initialized with AdConfig.initializeSdk and any backup with
        // AdConfig.initializeSdkBackupAds. A backup equal to the primary has no case in its inner switch, so
        // it gets no second initialization. Every completion callback is empty, so the loads in
        // the next switch are issued without waiting for any SDK to finish starting.
        switch (AdConfig.selectMainAds) {
            case "IRON": {
                // IronSource is started with AdConfig.initializeSdk as its app key for all four ad
                // units: offerwall, interstitial, rewarded video and banner.
                IronSource.init(this,
                        AdConfig.initializeSdk,
                        IronSource.AD_UNIT.OFFERWALL,
                        IronSource.AD_UNIT.INTERSTITIAL,
                        IronSource.AD_UNIT.REWARDED_VIDEO,
                        IronSource.AD_UNIT.BANNER);
                // The integration check only reports on the SDK setup; nothing in this method
                // reads its result.
                IntegrationHelper.validateIntegration(this);
                switch (AdConfig.selectBackupAds) {
                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(this);
                        break;
                    case "APPLOVIN-M":
                        // The mediation provider is set on the SDK instance before initializeSdk,
                        // so it is in place when initialization starts.
                        AppLovinSdk.getInstance(this).setMediationProvider("max");
                        AppLovinSdk.initializeSdk(this, config -> {
                        });
                        break;
                    case "STARTAPP":
                        // The backup StartApp SDK uses the backup id. disableSplash directly after
                        // init turns off StartApp's own splash ad for this launch.
                        StartAppSDK.init(this, AdConfig.initializeSdkBackupAds, true);
                        StartAppAd.disableSplash();
                        StartAppSDK.setUserConsent(this,
                                "pas",
                                System.currentTimeMillis(),
                                true);
                        break;
                    case "ADMOB":
                    case "GOOGLE-ADS":
                        MobileAds.initialize(this, new OnInitializationCompleteListener() {
                            @Override
                            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

                            }
                        });
                        break;
                    case "FACEBOOK":
                        // The Audience Network is started only if it is not yet initialized, so a
                        // second onCreate in the same process does not start it again.
                        if (!AudienceNetworkAds.isInitialized(this)) {
                            AudienceNetworkAds
                                    .buildInitSettings(this)
                                    .withInitListener(new AudienceNetworkAds.InitListener() {
                                        @Override
                                        public void onInitialized(AudienceNetworkAds.InitResult initResult) {
                                        }
                                    })
                                    .initialize();
                        }
                        break;
                }
                break;
            }
            case "ADMOB":
                // AdMob as the primary network starts MobileAds with an empty completion callback,
                // then picks one backup network in the inner switch.
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                    }
                });
                // Each backup case initializes only the SDK it names, using
                // AdConfig.initializeSdkBackupAds wherever the SDK takes an id.
                switch (AdConfig.selectBackupAds) {
                    case "APPLOVIN-M":
                        AppLovinSdk.getInstance(this).setMediationProvider("max");
                        AppLovinSdk.initializeSdk(this, new com.applovin.sdk.AppLovinSdk.SdkInitializationListener() {
                            @Override
                            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                            }
                        });
                        break;
                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(this);
                        break;
                    case "STARTAPP":
                        StartAppSDK.init(this, AdConfig.initializeSdkBackupAds, true);
                        StartAppAd.disableSplash();

                        StartAppSDK.setUserConsent(this,
                                "pas",
                                System.currentTimeMillis(),
                                true);
                        break;
                    case "FACEBOOK":
                        if (!AudienceNetworkAds.isInitialized(this)) {
                            AudienceNetworkAds
                                    .buildInitSettings(this)
                                    .withInitListener(new AudienceNetworkAds.InitListener() {
                                        @Override
                                        public void onInitialized(AudienceNetworkAds.InitResult initResult) {
                                        }
                                    })
                                    .initialize();
                        }
                        break;
                    case "IRON":
                        IronSource.init(this,
                                AdConfig.initializeSdkBackupAds,
                                IronSource.AD_UNIT.OFFERWALL,
                                IronSource.AD_UNIT.INTERSTITIAL,
                                IronSource.AD_UNIT.REWARDED_VIDEO,
                                IronSource.AD_UNIT.BANNER);
                        IntegrationHelper.validateIntegration(this);
                        break;
                }
                break;
            case "APPLOVIN-D":
                // AppLovin without mediation uses the plain initializeSdk overload, with no
                // callback and no mediation provider.
                AppLovinSdk.initializeSdk(this);
                switch (AdConfig.selectBackupAds) {
                    case "APPLOVIN-M":
                        AppLovinSdk.getInstance(this).setMediationProvider("max");
                        AppLovinSdk.initializeSdk(this, new com.applovin.sdk.AppLovinSdk.SdkInitializationListener() {
                            @Override
                            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                            }
                        });
                        break;
                    case "STARTAPP":
                        StartAppSDK.init(this, AdConfig.initializeSdkBackupAds, true);
                        StartAppAd.disableSplash();
                        StartAppSDK.setUserConsent(this,
                                "pas",
                                System.currentTimeMillis(),
                                true);
                        break;
                    case "ADMOB":
                    case "GOOGLE-ADS":
                        MobileAds.initialize(this, new OnInitializationCompleteListener() {
                            @Override
                            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

                            }
                        });
                        break;
                    case "FACEBOOK":
                        if (!AudienceNetworkAds.isInitialized(this)) {
                            AudienceNetworkAds
                                    .buildInitSettings(this)
                                    .withInitListener(new AudienceNetworkAds.InitListener() {
                                        @Override
                                        public void onInitialized(AudienceNetworkAds.InitResult initResult) {
                                        }
                                    })
                                    .initialize();
                        }
                        break;
                    case "IRON":
                        // With IronSource as the backup, the backup key replaces
                        // AdConfig.initializeSdk, and the same four ad units are requested as for
                        // the primary case.
                        IronSource.init(this,
                                AdConfig.initializeSdkBackupAds,
                                IronSource.AD_UNIT.OFFERWALL,
                                IronSource.AD_UNIT.INTERSTITIAL,
                                IronSource.AD_UNIT.REWARDED_VIDEO,
                                IronSource.AD_UNIT.BANNER);
                        IntegrationHelper.validateIntegration(this);
                        break;
                }
                break;
            case "APPLOVIN-M":
                // AppLovin MAX as the primary network is set to the "max" provider and initialized
                // here, after the first pass already called initializeSdk once.
                AppLovinSdk.getInstance(this).setMediationProvider("max");
                AppLovinSdk.initializeSdk(this, new com.applovin.sdk.AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    }
                });
                switch (AdConfig.selectBackupAds) {
                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(this);
                        break;
                    case "STARTAPP":
                        StartAppSDK.init(this, AdConfig.initializeSdkBackupAds, true);
                        StartAppAd.disableSplash();
                        StartAppSDK.setUserConsent(this,
                                "pas",
                                System.currentTimeMillis(),
                                true);
                        break;
                    case "ADMOB":
                    case "GOOGLE-ADS":
                        MobileAds.initialize(this, new OnInitializationCompleteListener() {
                            @Override
                            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

                            }
                        });
                        break;
                    case "FACEBOOK":
                        if (!AudienceNetworkAds.isInitialized(this)) {
                            AudienceNetworkAds
                                    .buildInitSettings(this)
                                    .withInitListener(new AudienceNetworkAds.InitListener() {
                                        @Override
                                        public void onInitialized(AudienceNetworkAds.InitResult initResult) {
                                        }
                                    })
                                    .initialize();
                        }
                        break;
                    case "IRON":
                        IronSource.init(this,
                                AdConfig.initializeSdkBackupAds,
                                IronSource.AD_UNIT.OFFERWALL,
                                IronSource.AD_UNIT.INTERSTITIAL,
                                IronSource.AD_UNIT.REWARDED_VIDEO,
                                IronSource.AD_UNIT.BANNER);
                        IntegrationHelper.validateIntegration(this);
                        break;
                }
                break;
            case "STARTAPP":
                // As the primary network, StartApp is started with AdConfig.initializeSdk rather than the
                // backup id.
                StartAppSDK.init(this, AdConfig.initializeSdk, true);
                StartAppAd.disableSplash();
                StartAppSDK.setUserConsent(this,
                        "pas",
                        System.currentTimeMillis(),
                        true);
                // With StartApp as the primary network, any of the other five names can be the
                // backup, and ADMOB and GOOGLE-ADS start the same MobileAds SDK.
                switch (AdConfig.selectBackupAds) {
                    case "APPLOVIN-M":
                        AppLovinSdk.getInstance(this).setMediationProvider("max");
                        AppLovinSdk.initializeSdk(this, new com.applovin.sdk.AppLovinSdk.SdkInitializationListener() {
                            @Override
                            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                            }
                        });
                        break;
                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(this);
                        break;
                    case "ADMOB":
                    case "GOOGLE-ADS":
                        MobileAds.initialize(this, new OnInitializationCompleteListener() {
                            @Override
                            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

                            }
                        });
                        break;
                    case "FACEBOOK":
                        if (!AudienceNetworkAds.isInitialized(this)) {
                            AudienceNetworkAds
                                    .buildInitSettings(this)
                                    .withInitListener(new AudienceNetworkAds.InitListener() {
                                        @Override
                                        public void onInitialized(AudienceNetworkAds.InitResult initResult) {
                                        }
                                    })
                                    .initialize();
                        }
                        break;
                    case "IRON": {
                        IronSource.init(this,
                                AdConfig.initializeSdkBackupAds,
                                IronSource.AD_UNIT.OFFERWALL,
                                IronSource.AD_UNIT.INTERSTITIAL,
                                IronSource.AD_UNIT.REWARDED_VIDEO,
                                IronSource.AD_UNIT.BANNER);
                        IntegrationHelper.validateIntegration(this);
                        break;
                    }
                }
                break;
        }
        // Third pass: one banner load and one interstitial load for the primary network. Each call
        // is also given the backup network name and the backup unit ids.
        switch (AdConfig.selectMainAds) {
            case "ADMOB":
                // Only the AdMob loaders receive the five AdConfig.highPayingKeyword values,
                // passed in order one to five.
                BannerAdLoader.loadBannerAdmob(this, adContainerViewbanner, AdConfig.selectBackupAds, AdConfig.mainAdsBanner, AdConfig.backupAdsBanner, AdConfig.highPayingKeyword1, AdConfig.highPayingKeyword2, AdConfig.highPayingKeyword3, AdConfig.highPayingKeyword4, AdConfig.highPayingKeyword5);
                AdManager.loadAdMob(this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, AdConfig.highPayingKeyword1, AdConfig.highPayingKeyword2, AdConfig.highPayingKeyword3, AdConfig.highPayingKeyword4, AdConfig.highPayingKeyword5);
                break;
            case "APPLOVIN-D":
                BannerAdLoader.loadBannerApplovinD(this, adContainerViewbanner, AdConfig.selectBackupAds, AdConfig.mainAdsBanner, AdConfig.backupAdsBanner);
                AdManager.loadAppLovin(this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial);
                break;
            case "APPLOVIN-M":
                BannerAdLoader.loadBannerApplovinM(this, adContainerViewbanner, AdConfig.selectBackupAds, AdConfig.mainAdsBanner, AdConfig.backupAdsBanner);
                AdManager.loadAppLovinMax(this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial);
                break;
            case "STARTAPP":
                // The StartApp loaders get no main unit id, only the backup network and its banner
                // or interstitial id.
                BannerAdLoader.loadBannerStartApp(this, adContainerViewbanner, AdConfig.selectBackupAds, AdConfig.backupAdsBanner);
                AdManager.loadStartApp(this, AdConfig.selectBackupAds, AdConfig.backupAdsInterstitial);
                break;
            case "IRON":
                // IronSource banners go into the same layAdsbanner container as every other
                // network's banners.
                BannerAdLoader.loadBannerIronSource(this, adContainerViewbanner, AdConfig.selectBackupAds, AdConfig.mainAdsBanner, AdConfig.backupAdsBanner);
                AdManager.loadIronSource(this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial);
                break;
        }

        // The category item is hidden after setup, so in the drawer only nav_fav reaches page 1.
        navigationView.getMenu().findItem(R.id.nav_cat).setVisible(false);
    }

    @SuppressLint("WrongConstant")
    public final void checkForUpdates() {
        // Create the shared update component once, then reuse it.
        AppUpdateManager updateComponent;
        // The update component is created once per process and shared. Creation and the read of
        // sharedUpdateManager happen under the class lock, so two activities starting together cannot build two
        // components.
        synchronized (MainActivity.class) {
            if (sharedUpdateManager == null) {
                Context applicationContext = getApplicationContext();
                sharedUpdateManager = AppUpdateManagerFactory.create(applicationContext == null ? this : applicationContext);
            }
            updateComponent = sharedUpdateManager;
        }
        // updateListener is registered on the manager each time this method runs. The info
        // listener is then attached to the task from getAppUpdateInfo().
        appUpdateManager = updateComponent;
        // A new UpdateInfoListener is made on every call, and only a success listener is attached;
        // a failed getAppUpdateInfo task gets no handler here.
        appUpdateManager.registerListener(updateListener);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        UpdateInfoListener updateInfoListener = new UpdateInfoListener(this);
        appUpdateInfoTask.addOnSuccessListener(updateInfoListener);
    }

    /**
     * The shared manager outlives this activity, so the listener that checkForUpdates registered
     * is taken off it here.
     */
    @Override
    public final void onDestroy() {
        // appUpdateManager is set in checkForUpdates, which onCreate always calls, so it is set by
        // the time this runs.
        appUpdateManager.unregisterListener(updateListener);
        super.onDestroy();
    }

    /**
     * Builds and shows the "update downloaded" snackbar through Snackbar.make, with a RESTART action.
     * The loop walks up from drawer_layout. The first CoordinatorLayout found ends the walk and is
     * used as the parent. A FrameLayout whose id is android.R.id.content also ends the walk. Any other
     * FrameLayout is kept as a fallback while the walk goes on, so the highest such one is used
     * when nothing ends the walk earlier. If neither kind of layout is found, an
     * IllegalArgumentException is thrown.
     */
    public final void showUpdateSnackbar() {
        int viewId;
        // The walk starts at the drawer root, so only that view and its ancestors are tried as
        // snackbar parents.
        View view = findViewById(R.id.drawer_layout);
        ViewGroup viewGroup = null;
        do {
            // viewId holds the id of a FrameLayout met on the walk.
            viewId = 0;
            if ((view instanceof CoordinatorLayout)) {
                viewGroup = (ViewGroup) view;
                break;
            }
            if ((view instanceof FrameLayout)) {
                viewId =
                        view.getId();
                if (viewId != android.R.id.content) {
                    viewGroup = (ViewGroup) view;
                } else {
                    viewGroup = (ViewGroup) view;
                    break;
                }
            }
            // getParent of the top view is not a View, so view becomes null there and the do-while
            // loop ends.
            if (view != null) {
                ViewParent parent = view.getParent();
                if ((parent instanceof View)) {
                    view = (View) parent;
                } else {
                    view = null;
                }
            }
        } while (view != null);

        if (viewGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        } else {
            // The snackbar stays until it is dismissed or its action is tapped
            // (LENGTH_INDEFINITE). It is created with an empty message, and the text is set below.
            Snackbar snackbar = Snackbar.make(viewGroup, "", Snackbar.LENGTH_INDEFINITE);

            ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setText("An update has just been downloaded.");
            RestartActionListener restartActionListener = new RestartActionListener(this);
            Button actionView = ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView();
            if (TextUtils.isEmpty("RESTART")) {
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
            } else {
                actionView.setVisibility(View.VISIBLE);
                actionView.setText("RESTART");
                // setAction ties the RESTART button to RestartActionListener. Tapping it also
                // dismisses the snackbar.
                snackbar.setAction("RESTART", restartActionListener);
            }

            // The action text is shown in the app's colorPrimary color.
            int color = getResources().getColor(R.color.colorPrimary);
            snackbar.setActionTextColor(color);

            // Queue the snackbar and show it when no other one is on screen.
            snackbar.show();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 17326 are examined; results for any other request code get
        // just the super call.
        if (requestCode == 17326) {
            if (resultCode != RESULT_OK) {
                if (resultCode != RESULT_CANCELED) {
                    if (resultCode == 1) {
                        if (resultCode != 1) {
                            Toast.makeText(this, "RESULT_IN_APP_UPDATE_FAILED" + resultCode, Toast.LENGTH_LONG).show();
                            Log.d("RESULT_IN_APP_FAILED:", "" + resultCode);
                        }
                    }

                } else {
                    if (resultCode != RESULT_CANCELED) {
                        Toast.makeText(this, "RESULT_CANCELED" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_CANCELED  :", "" + resultCode);
                    }
                }
            } else {
                if (resultCode != RESULT_OK) {
                    Toast.makeText(this, "RESULT_OK" + resultCode, Toast.LENGTH_LONG).show();
                    Log.d("RESULT_OK  :", "" + resultCode);
                }
            }
        }
    }


    @Override
    public final void onBackPressed() {
        // Back always opens this dialog and never calls super.onBackPressed, so Back alone does
        // not close the activity. Leaving is up to YesClickListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // A cancelable dialog can be closed with Back or by touching outside it, which keeps the
        // user in the app.
        builder.setCancelable(true);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("Exit App");
        builder.setMessage("Are you sure you want to leave the application?");
        YesClickListener yesClickListener = new YesClickListener(this);
        builder.setPositiveButton("Yes", yesClickListener);
        NoClickListener noClickListener = new NoClickListener();
        // The No listener is built without the activity, so it has no reference through which to
        // act on it.
        builder.setNegativeButton("No", noClickListener);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Page indices follow the order set in onCreate: 0 recipes, 1 favourites, 2 more.
        // setCurrentItem with false jumps straight to the page with no scroll animation.
        int id = item.getItemId();

        if (id == R.id.nav_wall) {
            viewPager.setCurrentItem(0, false);
        } else if (id == R.id.nav_cat) {
            viewPager.setCurrentItem(1, false);
        } else if (id == R.id.nav_fav) {
            viewPager.setCurrentItem(1, false);
        } else if (id == R.id.nav_more) {
            viewPager.setCurrentItem(2, false);
        } else if (id == R.id.nav_feedback) {
            // Feedback shares the app's Play Store details page, built from the package name, as
            // plain text through ACTION_SEND. It is started without a chooser.
            Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
            Intent myAppLinkToShare = new Intent(Intent.ACTION_SEND);
            myAppLinkToShare.setType("text/plain");
            myAppLinkToShare.putExtra(Intent.EXTRA_TEXT, uri.toString());
            startActivity(myAppLinkToShare);
        } else if (id == R.id.nav_privacy) {
            // AdConfig.privacyPolicyUrl is opened with ACTION_VIEW; startActivity throws
            // ActivityNotFoundException if no app can handle the intent.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.privacyPolicyUrl)));
        } else if (id == R.id.nav_share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.share_subject));
            // The share text is the share_txt string followed by a space and the store page for
            // this package, with share_subject as the subject.
            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_txt) + " https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(intent);
        } else if (id == R.id.nav_rate) {
            // Rate opens the same store details page through ACTION_VIEW rather than sharing it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        } else if (id == R.id.moreapp) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        // The drawer is closed for every item, including ids matched by no branch. Returning true
        // marks the tapped item as selected in the NavigationView.
        return true;
    }


}
