/*
 * Robolectric tests for the way SplashActivity fills the static AdConfig fields. When the device
 * is offline, the fields come from bundled settings. When it is online, they come from a JSON
 * response fetched from AdConfig.settingsUrl. setUp starts a local HTTP server on a free port that
 * answers /wallpaper.json with the current body, and each online test points settingsUrl at it.
 * tearDown stops the server and restores that URL. The response is applied after the request
 * completes, so the online tests poll with TestSupport.idleUntil until the expected field changes.
 */
package com.zenmevex.randomimage.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import config.AdConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private HttpServer server;
    private String base;
    /**
     * JSON served for /wallpaper.json. It is read on each request, so a test must set it before
     * building the activity.
     */
    private String body;

    @Before
    public void setUp() throws Exception {
        AdConfig.selectMainAds = "";
        // Reset to 0 so a test can tell whether a load overwrote it; offline expects 2 and the
        // full online entry expects 3.
        AdConfig.intervalInterstitial = 0;
        // Port 0 lets the system pick a free port, which is read back into base below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only /wallpaper.json is registered, so any other path, such as /missing.json, gets the
        // server's not-found reply.
        server.createContext("/wallpaper.json", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length passed is the byte count of the UTF-8 body, not its character count.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
        AdConfig.settingsUrl = "https://example.com/lionwallpaper/wallpaper.json";
    }

    private void goOffline() {
        // Clearing the active network makes the activity see no connection and read the bundled
        // settings.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void offlineReadsBundledSettings() {
        goOffline();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("ADMOB", AdConfig.selectMainAds);
        assertEquals("APPLOVIN-M", AdConfig.selectBackupAds);
        assertEquals("admob-interstitial", AdConfig.mainAdsInterstitial);
        assertEquals(2, AdConfig.intervalInterstitial);
        assertEquals("animal", AdConfig.highPayingKeyword5);
    }

    @Test
    public void onlineEntryMissingKeySetsEarlierFieldsOnly() throws Exception {
        // Seeded with 7 to show that a partial entry leaves the later fields untouched.
        AdConfig.intervalInterstitial = 7;
        // The entry stops after select_main_ads. Fields read before the first missing key are set;
        // interval_intertitial and every key after it are not.
        body = "{\"Ads\":[{\"status_app\":\"0\",\"link_redirect\":\"x\",\"select_main_ads\":\"IRON\"}]}";
        AdConfig.settingsUrl = base + "/wallpaper.json";
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits for the response to be applied, polling for up to ten seconds.
        TestSupport.idleUntil(() -> AdConfig.selectMainAds.equals("IRON"));
        assertEquals("IRON", AdConfig.selectMainAds);
        assertEquals(7, AdConfig.intervalInterstitial);
    }

    @Test
    public void onlineFetchesSettingsAddressThroughVolley() throws Exception {
        // A complete entry with every key the parser reads. interval_intertitial is a JSON number,
        // and the other values are strings.
        body = "{\"Ads\":[{\"status_app\":\"0\",\"link_redirect\":\"x\",\"select_main_ads\":\"IRON\",\"select_backup_ads\":\"STARTAPP\","
                + "\"main_ads_banner\":\"b\",\"main_ads_intertitial\":\"i\",\"backup_ads_banner\":\"bb\",\"backup_ads_intertitial\":\"bi\","
                + "\"initialize_sdk\":\"app\",\"initialize_sdk_backup_ads\":\"app2\",\"interval_intertitial\":3,"
                + "\"high_paying_keyword_1\":\"k1\",\"high_paying_keyword_2\":\"k2\",\"high_paying_keyword_3\":\"k3\","
                + "\"high_paying_keyword_4\":\"k4\",\"high_paying_keyword_5\":\"k5\",\"native_for_admob\":\"n\"}]}";
        AdConfig.settingsUrl = base + "/wallpaper.json";
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestSupport.idleUntil(() -> AdConfig.selectMainAds.equals("IRON"));
        assertEquals("IRON", AdConfig.selectMainAds);
        assertEquals("bi", AdConfig.backupAdsInterstitial);
        assertEquals(3, AdConfig.intervalInterstitial);
    }

    @Test
    public void failedRequestReachesErrorListener() {
        // An unregistered path gets a 404. The activity is expected to report it in a toast whose
        // text names ClientError, and to leave selectMainAds unchanged.
        AdConfig.settingsUrl = base + "/missing.json";
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ClientError"));
        assertEquals("", AdConfig.selectMainAds);
    }
}
