/*
 * Robolectric tests for the three pages of MainActivity's view pager and for the FavoriteStore
 * behind the middle page. The page helper switches the pager without animation and drains the
 * looper. It then takes the RecyclerView from whichever fragment sits at that index and lays it
 * out at 1080 by 1920, so child rows exist to be clicked. Tests then click views inside those rows
 * and read the intent the activity started, or they save and load favorites through FavoriteStore
 * with the activity as context.
 */
package com.zenmevex.randomimage.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.adapter.FavoriteAdapter;
import app.wallpaper.adapter.FavoriteStore;
import app.wallpaper.adapter.WallpaperAdapter;
import app.wallpaper.adapter.WallpaperRepository;

import com.agcwallpaper.lionwallpaper.R;

import config.AdConfig;

import fragments.FavFragment;
import fragments.MoreFragment;
import fragments.RecipeFragment;

import java.util.ArrayList;

import model.WallpaperItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.setUpPicasso();
        AdConfig.selectMainAds = "";
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // Discards the permission request started during creation, so each test reads only the
        // intent its own click started.
        shadowOf(main).getNextStartedActivity();
    }

    private RecyclerView page(int index) {
        // false skips the scroll animation, so the page becomes current at once.
        main.viewPager.setCurrentItem(index, false);
        shadowOf(getMainLooper()).idle();
        // fragmentList is indexed like the pager: 0 wallpapers, 1 favorites, 2 more. Any fragment
        // that is neither RecipeFragment nor FavFragment is cast to MoreFragment.
        Object fragment = main.pagerAdapter.fragmentList.get(index);
        RecyclerView recycler = fragment instanceof RecipeFragment ? ((RecipeFragment) fragment).recyclerView
                : fragment instanceof FavFragment ? ((FavFragment) fragment).recyclerView : ((MoreFragment) fragment).recyclerView;
        // Without a measure and layout pass the RecyclerView has no children, and getChildAt would
        // return null.
        TestSupport.layout(recycler);
        return recycler;
    }

    @Test
    public void wallpapersTabTileOpensItsCategory() {
        RecyclerView tiles = page(0);
        assertEquals(2, tiles.getAdapter().getItemCount());
        // Building another adapter with an empty list must not change the tile count already on
        // screen, nor the five entries in the static WallpaperRepository list.
        new WallpaperAdapter(main, new ArrayList<>());
        assertEquals(2, tiles.getAdapter().getItemCount());
        assertEquals(5, WallpaperRepository.wallpapers.size());
        // Tapping the second tile stores its name in the static selectedName and opens
        // CategoryActivity with the tile index as "position".
        tiles.getChildAt(1).findViewById(R.id.imageView).performClick();
        assertEquals("Cub", WallpaperAdapter.selectedName);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("position", -1));
    }

    @Test
    public void moreTabRowOpensItsLink() {
        RecyclerView rows = page(2);
        // The more page holds a single row, and tapping it opens that row's store page with
        // ACTION_VIEW.
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.getChildAt(0).findViewById(R.id.linearLayout).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.agcwallpaper.tigerwallpaper", open.getDataString());
    }

    @Test
    public void favoriteStoreRoundTripsThroughPrefs() {
        // Before anything is saved, loading gives null rather than an empty list.
        assertNull(FavoriteStore.loadFavorites(main));
        WallpaperItem king = new WallpaperItem(1, "Lion King", "file:///android_asset/images/lion_1.png");
        WallpaperItem cub = new WallpaperItem(4, "Cub Sleep", "file:///android_asset/images/cub_1.png");
        FavoriteStore.addFavorite(main, king);
        FavoriteStore.addFavorite(main, cub);
        ArrayList<WallpaperItem> loaded = FavoriteStore.loadFavorites(main);
        assertEquals(2, loaded.size());
        // Loaded items equal the saved ones and keep their insertion order.
        assertEquals(king, loaded.get(0));
        // Removing the first item leaves cub alone, now at index 0.
        FavoriteStore.removeFavorite(main, king);
        assertEquals(1, FavoriteStore.loadFavorites(main).size());
        assertEquals(cub, FavoriteStore.loadFavorites(main).get(0));
    }

    @Test
    public void favoritesTabHeartRemovesThatRowAndTapOpensViewer() {
        page(0);
        FavoriteStore.addFavorite(main, new WallpaperItem(5, "Cub Play", "file:///android_asset/images/cub_2.png"));
        FavoriteStore.addFavorite(main, new WallpaperItem(2, "Lion Roar", "file:///android_asset/images/lion_2.png"));
        // onResume is called by hand so the favorites fragment picks up the two items just added
        // to the store.
        main.pagerAdapter.fragmentList.get(1).onResume();
        RecyclerView rows = page(1);
        assertEquals(2, rows.getAdapter().getItemCount());

        // Tapping the second row opens DetailWallpaperFavoriteActivity with that row's index as
        // "position".
        rows.getChildAt(1).findViewById(R.id.linearLayout).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailWallpaperFavoriteActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("position", -1));

        // The heart on the second row removes that row's wallpaper, not the repository's second.
        rows.getChildAt(1).findViewById(R.id.imageView5).performClick();
        ArrayList<WallpaperItem> left = FavoriteStore.loadFavorites(main);
        assertEquals(1, left.size());
        // Cub Play remains, because the second row held Lion Roar.
        assertEquals("Cub Play", left.get(0).title);
        // After removal the heart's tag becomes "gray", while the static FavoriteAdapter.favorites
        // list still holds both entries.
        assertEquals("gray", rows.getChildAt(1).findViewById(R.id.imageView5).getTag());
        assertEquals(2, FavoriteAdapter.favorites.size());
    }
}
