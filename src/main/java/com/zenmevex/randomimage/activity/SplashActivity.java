/*
 * Loads the ad settings into the static AdConfig fields, then opens MainActivity after a fixed
 * delay. With a network connection, the settings JSON is fetched from AdConfig.settingsUrl with
 * Volley and handled by the splash listeners. Without one, the bundled wallpaper.json asset is
 * parsed in place. An app-open ad load starts in both cases. A 10-second timer then opens the main
 * screen, whether or not the remote response has arrived.
 */
package com.zenmevex.randomimage.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.agcwallpaper.lionwallpaper.R;
import com.aliendroid.alienads.AlienOpenAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import config.AdConfig;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import support.SplashErrorListener;
import support.SplashResponseListener;

public class SplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active. The offline branch also
        // runs when a network exists but isn't connected or available.
        if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
            connected = true;
        }

        if(connected){
            SplashResponseListener responseListener = new SplashResponseListener();
            SplashErrorListener errorListener = new SplashErrorListener(this);
            // A GET with no request body. The response and error listeners decide what happens to
            // the settings.
            Request<JSONObject> request = new JsonObjectRequest(Request.Method.GET, AdConfig.settingsUrl, null, responseListener, errorListener);
            RequestQueue queue = Volley.newRequestQueue(this);

            // register the request with the queue, then dispatch it to the cache or network queue
            queue.add(request);


        }else {
            String json = null;
            try {
                InputStream is = getAssets().open("wallpaper.json");

                // available() is taken as the whole asset size, and a single read call fills the
                // buffer.
                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                json = new String(buffer, StandardCharsets.UTF_8);


            } catch (IOException ex) {
                ex.printStackTrace();

            }
            try {
                JSONObject jsonObj = new JSONObject(json);

                // Getting JSON Array node
                JSONArray ads = jsonObj.getJSONArray("Ads");


                // looping through all ad settings entries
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
                    // A missing or non-numeric key throws JSONException. That stops the loop and
                    // leaves only the fields assigned so far.
                    AdConfig.intervalInterstitial = entry.getInt("interval_intertitial");
                    AdConfig.highPayingKeyword1 = entry.getString("high_paying_keyword_1");
                    AdConfig.highPayingKeyword2 = entry.getString("high_paying_keyword_2");
                    AdConfig.highPayingKeyword3 = entry.getString("high_paying_keyword_3");
                    AdConfig.highPayingKeyword4 = entry.getString("high_paying_keyword_4");
                    AdConfig.highPayingKeyword5 = entry.getString("high_paying_keyword_5");
                    // The value is discarded, but a missing "native_for_admob" key still throws
                    // and ends parsing.
                    entry.getString("native_for_admob");




                }
            } catch (JSONException e) {
                // Shows the exception text in a long toast. The splash timer still runs, so the
                // app continues with whatever AdConfig holds.
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }
        }

        AlienOpenAds.adUnitId = "0";
        AdRequest adRequest = new AdRequest.Builder().build();
        // Starts an app-open ad load through the context and callback held statically by
        // AlienOpenAds.
        AppOpenAd.load(AlienOpenAds.context, "0", adRequest, 1, AlienOpenAds.loadCallback);


        // The timer runs for 10000 ms with a tick every 1000 ms; only onFinish does any work.
        new CountDownTimer(10000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // A splash screen that the user has already closed opens no main screen.
                if (isFinishing()) return;
                Intent intent = new Intent(getBaseContext(), MainActivity.class);
                startActivity(intent);
                // Finishing removes the splash from the back stack, so Back from MainActivity
                // doesn't return here.
                finish();

            }
        }.start();

    }
}
