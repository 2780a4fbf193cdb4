/*
 * Stand-in for the AppLovin SDK (not served by any registry; an ad service is not rebuilt here).
 * Loads answer at once through the listeners the app registers, shows are recorded in
 * AppLovinSdk.shown, and a test may set AppLovinSdk.failLoads to make every load fail.
 */
package com.applovin.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppLovinSdk {
    public static final List<String> shown = new ArrayList<>();
    public static final List<String> initialized = new ArrayList<>();
    public static boolean failLoads;
    private static AppLovinSdk instance;
    private String mediationProvider;
    private final AppLovinAdService adService = new AppLovinAdService();

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    public static void initializeSdk(Context context) {
        initializeSdk(context, null);
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        String provider = getInstance(context).mediationProvider;
        initialized.add(provider == null ? "applovin" : provider);
        if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
