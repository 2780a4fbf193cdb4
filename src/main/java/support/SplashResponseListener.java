/*
 * Copies each field of the "Ads" entries of a Volley JSON response into the static AdConfig
 * fields.
 */
package support;

import com.android.volley.Response;

import config.AdConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills AdConfig from the "Ads" entry of the settings fetched online, with the same keys that
 * SplashActivity reads from the bundled asset.
 */
public final class SplashResponseListener implements Response.Listener<JSONObject> {
    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONArray ads = response.getJSONArray("Ads");
            // Each entry overwrites the same fields, so with several entries the last one wins.
            for (int i = 0; i < ads.length(); i++) {
                JSONObject entry = ads.getJSONObject(i);
                AdConfig.statusApp = entry.getString("status_app");
                AdConfig.linkRedirect = entry.getString("link_redirect");
                AdConfig.selectMainAds = entry.getString("select_main_ads");
                AdConfig.selectBackupAds = entry.getString("select_backup_ads");
                AdConfig.mainAdsBanner = entry.getString("main_ads_banner");
                AdConfig.mainAdsInterstitial = entry.getString("main_ads_intertitial");
                AdConfig.backupAdsBanner = entry.getString("backup_ads_banner");
                AdConfig.backupAdsInterstitial = entry.getString("backup_ads_intertitial");
                AdConfig.initializeSdk = entry.getString("initialize_sdk");
                AdConfig.initializeSdkBackupAds = entry.getString("initialize_sdk_backup_ads");
                // The interval is read as an int, not as text like the other fields.
                AdConfig.intervalInterstitial = entry.getInt("interval_intertitial");
                AdConfig.highPayingKeyword1 = entry.getString("high_paying_keyword_1");
                AdConfig.highPayingKeyword2 = entry.getString("high_paying_keyword_2");
                AdConfig.highPayingKeyword3 = entry.getString("high_paying_keyword_3");
                AdConfig.highPayingKeyword4 = entry.getString("high_paying_keyword_4");
                AdConfig.highPayingKeyword5 = entry.getString("high_paying_keyword_5");
            }
        } catch (JSONException e) {
            // A missing key or a wrong type stops the copy at that field. Earlier fields of that
            // entry keep their new values, while later fields and later entries keep the old ones.
            // A response without "Ads" changes nothing.
            e.printStackTrace();
        }
    }
}
