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
            for (int i = 0; i < ads.length(); i++) {
                JSONObject c = ads.getJSONObject(i);
                AdConfig.statusApp = c.getString("status_app");
                AdConfig.linkRedirect = c.getString("link_redirect");
                AdConfig.selectMainAds = c.getString("select_main_ads");
                AdConfig.selectBackupAds = c.getString("select_backup_ads");
                AdConfig.mainAdsBanner = c.getString("main_ads_banner");
                AdConfig.mainAdsInterstitial = c.getString("main_ads_intertitial");
                AdConfig.backupAdsBanner = c.getString("backup_ads_banner");
                AdConfig.backupAdsInterstitial = c.getString("backup_ads_intertitial");
                AdConfig.initializeSdk = c.getString("initialize_sdk");
                AdConfig.initializeSdkBackupAds = c.getString("initialize_sdk_backup_ads");
                AdConfig.intervalInterstitial = c.getInt("interval_intertitial");
                AdConfig.highPayingKeyword1 = c.getString("high_paying_keyword_1");
                AdConfig.highPayingKeyword2 = c.getString("high_paying_keyword_2");
                AdConfig.highPayingKeyword3 = c.getString("high_paying_keyword_3");
                AdConfig.highPayingKeyword4 = c.getString("high_paying_keyword_4");
                AdConfig.highPayingKeyword5 = c.getString("high_paying_keyword_5");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
