/*
 * Stand-in for the AppLovin SDK (not served by any registry; an ad service is not rebuilt here).
 * Loads answer at once through the listeners the app registers, shows are recorded in
 * AppLovinSdk.shown, and a test may set AppLovinSdk.failLoads to make every load fail.
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    private static boolean ageRestricted;
    private static boolean userConsent;

    public static void setIsAgeRestrictedUser(boolean restricted, Context context) {
        ageRestricted = restricted;
    }

    public static boolean isAgeRestrictedUser(Context context) {
        return ageRestricted;
    }

    public static void setHasUserConsent(boolean consent, Context context) {
        userConsent = consent;
    }

    public static boolean hasUserConsent(Context context) {
        return userConsent;
    }
}
