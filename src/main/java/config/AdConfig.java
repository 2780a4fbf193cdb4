package config;

/**
 * Ad and app settings shared by every screen. SplashActivity and SplashResponseListener fill them
 * from the "Ads" entry of wallpaper.json; each field is named after its JSON key.
 */
public final class AdConfig {
    /**
     * Where the online settings are fetched from when a network is up.
     */
    public static String settingsUrl = "https://example.com/lionwallpaper/wallpaper.json";
    public static String privacyPolicyUrl = "https://example.com/lionwallpaper/privacy";

    public static String statusApp = "0";
    public static String linkRedirect = "";
    public static String selectMainAds = "";
    public static String selectBackupAds = "";
    public static String mainAdsBanner = "";
    public static String mainAdsInterstitial = "";
    public static String backupAdsBanner = "";
    public static String backupAdsInterstitial = "";
    public static String initializeSdk = "";
    public static String initializeSdkBackupAds = "";
    public static int intervalInterstitial = 0;
    public static String highPayingKeyword1 = "";
    public static String highPayingKeyword2 = "";
    public static String highPayingKeyword3 = "";
    public static String highPayingKeyword4 = "";
    public static String highPayingKeyword5 = "";
}
