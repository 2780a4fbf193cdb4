/*
 * Checks the category screen for the selected name "Lion". It lists the matching wallpapers sorted
 * by title and opens the search-result viewer at the tapped row. It lists every wallpaper when
 * MainActivity.defaultStatus is "1". The toolbar search box narrows and widens the list again.
 * Results are read from the static FilterableWallpaperAdapter.visibleItems, so every test relies
 * on the static fields that setUp and tearDown assign.
 */
package com.zenmevex.randomimage.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import app.wallpaper.adapter.FilterableWallpaperAdapter;
import app.wallpaper.adapter.WallpaperAdapter;

import com.agcwallpaper.lionwallpaper.R;

import config.AdConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
    @Before
    public void setUp() {
        TestSupport.setUpPicasso();
        // These static fields are shared between tests, so each test sets them before the activity
        // is built.
        AdConfig.selectMainAds = "";
        WallpaperAdapter.selectedName = "Lion";
    }

    @After
    public void tearDown() {
        // One test sets this to "1"; restoring "0" keeps the other tests on the list filtered by
        // category.
        MainActivity.defaultStatus = "0";
    }

    private CategoryActivity open() {
        // The row position is passed as the "position" extra; idle() then runs work posted during
        // setup so the list is filled before it is read.
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, new Intent().putExtra("position", 0)).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private String titles() {
        StringBuilder out = new StringBuilder();
        // Appending ';' after every title, the last included, lets an ordered list be compared as
        // one string, e.g. "Lion King;Lion Roar;Lion Sunset;".
        for (model.WallpaperItem item : FilterableWallpaperAdapter.visibleItems) {
            out.append(item.title).append(';');
        }
        return out.toString();
    }

    @Test
    public void listsSelectedCategorySortedAndOpensViewer() {
        CategoryActivity activity = open();
        assertEquals("Lion King;Lion Roar;Lion Sunset;", titles());
        // A layout pass is needed so the RecyclerView has child views; without it getChildAt would
        // have nothing to return.
        TestSupport.layout(activity.recyclerView);
        // The third row is tapped, so the viewer must receive position 2, the index of "Lion
        // Sunset" in the sorted list.
        activity.recyclerView.getChildAt(2).findViewById(R.id.linearLayout).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailWallpaperFindActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(2, viewer.getIntExtra("position", -1));
    }

    @Test
    public void defaultStatusOneListsEveryWallpaper() {
        MainActivity.defaultStatus = "1";
        open();
        // With status "1" the two "Cub" items join the three lion items, still sorted by title.
        assertEquals("Cub Play;Cub Sleep;Lion King;Lion Roar;Lion Sunset;", titles());
    }

    @Test
    public void toolbarSearchNarrowsAndWidensAgain() {
        CategoryActivity activity = open();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        // The upper-case query "ROAR" must still match "Lion Roar"; filtering publishes its result
        // later, hence the wait on the list size.
        search.setQuery("ROAR", false);
        TestSupport.idleUntil(() -> FilterableWallpaperAdapter.visibleItems.size() == 1);
        assertEquals("Lion Roar;", titles());
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        search.setQuery("lion", false);
        TestSupport.idleUntil(() -> FilterableWallpaperAdapter.visibleItems.size() == 3);
        assertEquals("Lion King;Lion Roar;Lion Sunset;", titles());
        // An empty query restores the three items of the category, not every wallpaper.
        search.setQuery("", false);
        TestSupport.idleUntil(() -> FilterableWallpaperAdapter.visibleItems.size() == 3);
        assertEquals("Lion King;Lion Roar;Lion Sunset;", titles());
    }
}
