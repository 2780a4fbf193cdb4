/*
 * Drives a cold start end to end under Robolectric. It resolves the package's launch intent and
 * starts the splash screen with no active network. It then lets the main looper run ten simulated
 * seconds and builds the main activity from the intent the splash screen started. The assertions
 * check the hand-off (splash finishing, main activity targeted), then three tabs and two rows on
 * the first page, before the visible state is printed to standard output.
 */
package com.zenmevex.randomimage.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import app.wallpaper.adapter.WallpaperAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.agcwallpaper.lionwallpaper.R;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherSplashOpensMainWithTabs() {
        // Registers Picasso's content provider under the authority it is given, so image loading
        // started by either activity finds an initialized Picasso.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.agcwallpaper.lionwallpaper.com.squareup.picasso");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage("com.agcwallpaper.lionwallpaper");
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes the splash screen run as if the device had no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Ten simulated seconds also runs tasks the splash screen posts with a delay; idle() alone
        // would run only tasks already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building from next hands the main activity the exact intent, extras included, that the
        // splash screen sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(3, main.tabLayout.getTabCount());
        assertEquals("Wallpapers", main.tabLayout.getTabAt(0).getText().toString());
        RecyclerView tiles = main.viewPager.findViewById(R.id.recyclerView);
        // The RecyclerView is looked up inside the view pager, so it belongs to the first page,
        // whose adapter must hold two rows.
        assertEquals(2, tiles.getAdapter().getItemCount());

        // What is on screen, for the README's start command.
        System.out.println("On screen: " + main.getClass().getSimpleName() + ", toolbar \"" + main.toolbar.getTitle() + "\"");
        for (int i = 0; i < main.tabLayout.getTabCount(); i++) {
            System.out.println("  tab " + i + ": " + main.tabLayout.getTabAt(i).getText());
        }
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            // The adapter is cast to WallpaperAdapter to read each row's title from its categories
            // list.
            System.out.println("  wallpapers tab row " + i + ": " + ((WallpaperAdapter) tiles.getAdapter()).categories.get(i).title);
        }
        System.out.println("  banner container holds " + main.findViewById(R.id.layAdsbanner).getClass().getSimpleName() + " with "
                + ((ViewGroup) main.findViewById(R.id.layAdsbanner)).getChildCount() + " ad view(s); ads shown: " + MobileAds.shown);
    }
}
