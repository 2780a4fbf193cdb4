/*
 * Runs three wallpaper viewers (repository, search results, favorites) through one shared script
 * in exercise. The script covers paging with wrap-around, the floating menu, saving to disk,
 * setting home and lock wallpapers, and toggling the favorite. Each viewer reads its list from a
 * static field (WallpaperRepository.wallpapers, FilterableWallpaperAdapter.visibleItems or
 * FavoriteAdapter.favorites), so each test fills that list before opening the viewer at a
 * "position" extra. setUp builds a MainActivity first, because the viewer intents are built from
 * it and the favorites list is refreshed through its second page.
 */
package com.zenmevex.randomimage.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.wallpaper.adapter.FavoriteAdapter;
import app.wallpaper.adapter.FavoriteStore;
import app.wallpaper.adapter.FilterableWallpaperAdapter;
import app.wallpaper.adapter.WallpaperAdapter;
import app.wallpaper.adapter.WallpaperRepository;

import com.agcwallpaper.lionwallpaper.R;

import config.AdConfig;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;

import model.WallpaperItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailViewersTest {
    private MainActivity main;
    /**
     * Holds the controller that open last built, so exercise can recreate that viewer.
     */
    private ActivityController<? extends Activity> viewer;

    @Before
    public void setUp() {
        TestSupport.setUpPicasso();
        AdConfig.selectMainAds = "";
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // Creates the public Pictures directory, where the search and favorite viewers are
        // expected to save.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
    }

    private <T extends Activity> T open(Class<T> screen, int position) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, new Intent(main, screen).putExtra("position", position)).setup();
        viewer = controller;
        T activity = controller.get();
        ImageView image = activity.findViewById(R.id.imageView3);
        // Waits until the image view holds a decoded bitmap, since the save and set actions work
        // on it.
        TestSupport.idleUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        return activity;
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.toolbarTextView)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Runs every action of a viewer opened at the last item of list, saving into saveDir.
     */
    private void exercise(Activity activity, List<WallpaperItem> list, File saveDir) {
        // Viewers are opened at the last index, so next wraps to index 0 and previous wraps back,
        // e.g. with three items 2 → 0 → 2.
        int last = list.size() - 1;
        assertEquals(list.get(last).title, title(activity));
        click(activity, R.id.bnext);
        assertEquals(list.get(0).title, title(activity));
        click(activity, R.id.bprev);
        assertEquals(list.get(last).title, title(activity));

        View menu = activity.findViewById(R.id.menuFl);
        // The first tap shows the menu and the second hides it as GONE, not INVISIBLE.
        click(activity, R.id.bfloat);
        assertEquals(View.VISIBLE, menu.getVisibility());
        click(activity, R.id.bfloat);
        assertEquals(View.GONE, menu.getVisibility());

        ImageView image = activity.findViewById(R.id.imageView3);
        TestSupport.idleUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        click(activity, R.id.bdown);
        // The file is named after the title plus ".jpg". The save must also broadcast a
        // media-scanner intent for that same path and show a toast naming the title.
        File saved = new File(saveDir, list.get(last).title + ".jpg");
        assertTrue(saved.getPath(), saved.length() > 0);
        // Index 0 relies on the save being the first broadcast sent in this test.
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(saved.getAbsolutePath(), scan.getData().getPath());
        assertEquals("Saved successfully " + list.get(last).title, ShadowToast.getTextOfLatestToast());

        WallpaperManager wallpapers = WallpaperManager.getInstance(activity);
        // The home button must set only the system wallpaper and the lock button the lock
        // wallpaper; the wait for a fourth toast covers a set that finishes later.
        click(activity, R.id.imagesethome);
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
        click(activity, R.id.imagesetlock);
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
        click(activity, R.id.setlockhome);
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() == 4);
        assertEquals("Wallpaper set Home Screen", ShadowToast.getTextOfLatestToast());

        WallpaperItem shown = list.get(last);
        // Treats a null result from loadFavorites as no favorites. The first of the two taps
        // toggles the item and the second restores its state.
        boolean wasFavorite = FavoriteStore.loadFavorites(activity) != null && FavoriteStore.loadFavorites(activity).contains(shown);
        click(activity, R.id.imageView4);
        assertEquals(!wasFavorite, FavoriteStore.loadFavorites(activity).contains(shown));
        click(activity, R.id.imageView4);
        assertEquals(wasFavorite, FavoriteStore.loadFavorites(activity).contains(shown));
        // After paging, the heart shows the new item's state, so a tap adds or removes that item.
        click(activity, R.id.imageView4);
        click(activity, R.id.bnext);
        assertEquals(FavoriteStore.loadFavorites(activity).contains(list.get(0)) ? "red" : "gray",
                activity.findViewById(R.id.imageView4).getTag());
        // A rotation keeps the item paged to.
        viewer.recreate();
        assertEquals(list.get(0).title, title(viewer.get()));
    }

    @Test
    public void setButtonsWaitForTheImage() {
        // The URI points at a file that does not exist, so no image ever loads.
        WallpaperItem missing = new WallpaperItem(7, "Missing", "file:///missing.png");
        WallpaperRepository.wallpapers.add(missing);
        // The item is placed in all three lists: the repository, the favorites after the second
        // page resumes, and the search items once the category screen has built them.
        FavoriteStore.addFavorite(main, missing);
        main.pagerAdapter.fragmentList.get(1).onResume();
        WallpaperAdapter.selectedName = "Lion";
        Robolectric.buildActivity(CategoryActivity.class).setup();
        FilterableWallpaperAdapter.visibleItems.add(missing);
        for (Class<? extends Activity> screen : List.of(DetailWallpaperActivity.class, DetailWallpaperFindActivity.class, DetailWallpaperFavoriteActivity.class)) {
            // Each screen opens where the missing item sits: the end of the repository or search
            // list, and index 0 of the favorites.
            int position = screen == DetailWallpaperActivity.class ? WallpaperRepository.wallpapers.size() - 1
                    : screen == DetailWallpaperFindActivity.class ? FilterableWallpaperAdapter.visibleItems.size() - 1 : 0;
            Activity activity = Robolectric.buildActivity(screen, new Intent(main, screen).putExtra("position", position)).setup().get();
            assertEquals("Missing", title(activity));
            click(activity, R.id.imagesethome);
            click(activity, R.id.imagesetlock);
            click(activity, R.id.setlockhome);
            // With no drawable the set buttons must not apply anything, so the system wallpaper is
            // still unset after the loop.
            assertNull(((ImageView) activity.findViewById(R.id.imageView3)).getDrawable());
        }
        assertNull(shadowOf(WallpaperManager.getInstance(main)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void repositoryViewerWithLocalImage() throws Exception {
        File png = File.createTempFile("local", ".png");
        // A bundled asset is copied to a temp file so the item has a real local file URI to
        // decode; the path is relative to the directory the tests run in.
        Files.copy(Paths.get("src/main/assets/images/lion_1.png"), png.toPath(), StandardCopyOption.REPLACE_EXISTING);
        List<WallpaperItem> list = WallpaperRepository.wallpapers;
        list.add(new WallpaperItem(6, "Local Lion", Uri.fromFile(png).toString()));
        // The repository viewer saves into MainActivity.storageDirectory, while the other two save
        // into the public Pictures directory.
        exercise(open(DetailWallpaperActivity.class, list.size() - 1), list, MainActivity.storageDirectory);
    }

    @Test
    public void searchResultViewer() {
        WallpaperAdapter.selectedName = "Lion";
        Robolectric.buildActivity(CategoryActivity.class).setup();
        List<WallpaperItem> list = FilterableWallpaperAdapter.visibleItems;
        exercise(open(DetailWallpaperFindActivity.class, list.size() - 1), list,
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }

    @Test
    public void favoriteViewer() {
        // Items 0 and 3 are stored as favorites, and the second page is resumed so
        // FavoriteAdapter.favorites is reloaded before the viewer reads it.
        FavoriteStore.addFavorite(main, WallpaperRepository.wallpapers.get(0));
        FavoriteStore.addFavorite(main, WallpaperRepository.wallpapers.get(3));
        main.pagerAdapter.fragmentList.get(1).onResume();
        List<WallpaperItem> list = FavoriteAdapter.favorites;
        exercise(open(DetailWallpaperFavoriteActivity.class, list.size() - 1), list,
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }
}
