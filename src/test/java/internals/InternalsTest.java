/*
 * Robolectric tests for assorted helpers: a string hash provider, a downloader obtained as a
 * shared DownloadManager instance, cached color and drawable lookups, a permission requester that
 * flags emulator builds, a factory that rebuilds media objects from Bundles, and an empty list
 * supplier. Each test builds what it needs from the application field. The downloader test runs a
 * local HTTP server and clears DownloadManager.instance afterwards. The flag test restores
 * SettingsFlags.supplier.
 */
package internals;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;

import ads.BundleFactory;
import ads.EmptyListSupplier;

import colorres.ResourceColors;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.video.ColorInfo;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.sdk.h.StoredFile;
import com.ironsource.sdk.k.DownloadManager;
import com.sun.net.httpserver.HttpServer;

import dorsatia.AdRequestConfig;
import dorsatia.ApplicationSource;
import dorsatia.HashProvider;
import dorsatia.HashSource;
import dorsatia.PermissionRequester;
import dorsatia.RequesterFactory;
import dorsatia.ResourceLoaderSource;
import dorsatia.TaskExecutor;

import downloader.DownloadListener;

import internal.SettingsFlags;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import settings.RequestOptions;

@RunWith(RobolectricTestRunner.class)
public class InternalsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void hashProviderGivesMd5HexAndWrapsSourceAnew() {
        // hashString gives a fixed lower-case hex digest for "abc", and an empty string rather
        // than an exception for null.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HashProvider.hashString("abc"));
        assertEquals("", HashProvider.hashString(null));
        HashProvider provider = new HashProvider(new HashSource("abc"));
        // Each get wraps the source in a new object.
        assertNotSame(provider.get(), provider.get());
    }

    @Test
    public void downloaderFetchesIntoPlaceAndReleaseDetaches() throws Exception {
        // IronSource is initialised with an activity and a key before the downloader is created.
        IronSource.init(Robolectric.buildActivity(Activity.class).setup().get(), "app-key");
        // A leftover file in cache/ads/temp lets the test check that creating the downloader
        // empties that folder but keeps the folder itself.
        File temp = new File(app.getCacheDir(), "ads/temp");
        temp.mkdirs();
        Files.write(new File(temp, "stale").toPath(), new byte[]{1});
        // Keeps the /slow reply waiting until the test counts down, so a download can be caught
        // while it is running.
        CountDownLatch release = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/slow")) {
                try {
                    // Waits at most five seconds, so a stuck test still ends.
                    release.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            byte[] body = "banner".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // A later call with different arguments returns the same object, so only the first
            // call's arguments matter.
            DownloadManager downloader = DownloadManager.getInstance("ads", null, new JSONObject());
            assertSame(downloader, DownloadManager.getInstance("other", null, null));
            assertFalse(new File(temp, "stale").exists());
            assertTrue(temp.isDirectory());

            AtomicReference<String> result = new AtomicReference<>();
            // The listener records the last outcome. Results are read only after the download
            // thread is joined and the main looper drained.
            downloader.resultHandler.listener = new DownloadListener() {
                @Override
                public void onFileDownloaded(StoredFile file) {
                    result.set("ok " + file.name);
                }

                @Override
                public void onFileDownloadFailed(StoredFile file, String error) {
                    result.set("failed " + error);
                }
            };
            File target = new File(app.getFilesDir(), "ads/banner.html");
            // The StoredFile names the target folder and the file name, so the body lands in
            // files/ads/banner.html.
            downloader.downloadFile(new StoredFile(target.getParent(), "banner.html"), base + "/banner");
            downloader.downloadThread.join(5000);
            shadowOf(getMainLooper()).idle();
            assertEquals("ok banner.html", result.get());
            assertEquals("banner", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));

            result.set(null);
            downloader.downloadFile(new StoredFile(target.getParent(), "slow.html"), base + "/slow");
            // The slow download is still running here, because the server is waiting on the latch.
            assertTrue(downloader.isDownloading());
            // release is called mid-download. Once the server answers and the thread ends, no
            // result reaches the listener and getInstance builds a new instance.
            downloader.release();
            release.countDown();
            downloader.downloadThread.join(5000);
            assertFalse(downloader.isDownloading());
            shadowOf(getMainLooper()).idle();
            assertNull(result.get());
            assertNotSame(downloader, DownloadManager.getInstance("ads", null, new JSONObject()));
        } finally {
            server.stop(0);
            // Clears the shared instance, so later tests do not get the released downloader.
            DownloadManager.instance = null;
        }
    }

    @Test
    public void resourceColorsCachesPerConfiguration() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(com.agcwallpaper.lionwallpaper.R.style.AppTheme);
        int selector = com.google.android.material.R.color.mtrl_btn_text_color_selector;
        // The same id gives the same object while the configuration is unchanged, and a new one
        // once the font scale changes.
        ColorStateList first = ResourceColors.getColorStateList(activity, selector);
        assertTrue(first.isStateful());
        assertSame(first, ResourceColors.getColorStateList(activity, selector));
        Configuration changed = new Configuration(activity.getResources().getConfiguration());
        changed.fontScale = 2f;
        activity.getResources().updateConfiguration(changed, activity.getResources().getDisplayMetrics());
        assertNotSame(first, ResourceColors.getColorStateList(activity, selector));

        int primary = com.agcwallpaper.lionwallpaper.R.color.colorPrimary;
        // A plain color resource comes back as a state list whose default is a fixed ARGB value.
        assertEquals(0xFF8D6E2A, ResourceColors.getColorStateList(activity, primary).getDefaultColor());
        assertNotNull(ResourceColors.getDrawable(activity, com.agcwallpaper.lionwallpaper.R.drawable.ic_favorite_black_24dp));
    }

    @Test
    public void resourceColorsKeepEntriesAcrossGarbageCollection() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int selector = com.google.android.material.R.color.mtrl_btn_text_color_selector;
        ColorStateList first = ResourceColors.getColorStateList(activity, selector);
        // After a garbage collection request the test still expects the same cached object back.
        System.gc();
        assertSame(first, ResourceColors.getColorStateList(activity, selector));
    }

    @Test
    public void permissionRequesterMarksEmulatorAsTestDevice() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RequestOptions.Builder builder = new RequestOptions.Builder();
        // The flag is set on the builder field directly, before RequestOptions is built from it.
        builder.underAgeOfConsent = true;
        // The factory takes the application, a resource loader and a supplier of a new
        // TaskExecutor, and each get builds a fresh requester.
        RequesterFactory factory = new RequesterFactory(new ApplicationSource(app), new ResourceLoaderSource(), () -> new TaskExecutor(app));
        PermissionRequester requester = factory.get();
        assertNotSame(requester, factory.get());

        // With the default build fingerprint, the config comes back active but not enabled.
        AdRequestConfig device = requester.requestPermissions(activity, new RequestOptions(builder));
        assertFalse(device.enabled);
        assertTrue(device.active);

        // With an emulator-style fingerprint, the next request comes back enabled and carries the
        // app's package name.
        ShadowBuild.setFingerprint("generic/sdk_phone/generic:15");
        AdRequestConfig emulator = requester.requestPermissions(activity, new RequestOptions(builder));
        assertTrue(emulator.enabled);
        assertEquals("com.agcwallpaper.lionwallpaper", emulator.name);
    }

    @Test
    public void bundleFactoryPicksReaderByType() {
        // The int given to BundleFactory selects the type to rebuild: 2 a Cue, 7 a ColorInfo and 1
        // PlaybackParameters, each read from its own numbered key.
        Bundle cue = new Bundle();
        cue.putCharSequence("0", "cue");
        assertEquals("cue", ((Cue) new BundleFactory(2).fromBundle(cue)).text.toString());
        Bundle color = new Bundle();
        color.putInt("1", 2);
        assertEquals(2, ((ColorInfo) new BundleFactory(7).fromBundle(color)).colorRange);
        Bundle speed = new Bundle();
        speed.putFloat("0", 1.5f);
        assertEquals(1.5f, ((PlaybackParameters) new BundleFactory(1).fromBundle(speed)).speed, 0f);
    }

    @Test
    public void emptyListSupplierGivesNewListsAndCurrentSetting() {
        // Each createEmptyList call returns a new list, so adding to one leaves the next empty.
        List<Object> first = (List<Object>) EmptyListSupplier.INSTANCE.createEmptyList();
        first.add("x");
        assertTrue(((List<?>) EmptyListSupplier.INSTANCE.createEmptyList()).isEmpty());
        // fetchSettings reads the current value of the static SettingsFlags.supplier. The old
        // value is restored in finally so it is unchanged after the test.
        SettingsFlags before = SettingsFlags.supplier.get();
        try {
            SettingsFlags.supplier.set(new SettingsFlags("on"));
            assertEquals("on", EmptyListSupplier.INSTANCE.fetchSettings());
        } finally {
            SettingsFlags.supplier.set(before);
        }
    }
}
