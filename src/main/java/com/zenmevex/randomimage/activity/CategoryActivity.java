/*
 * Shows wallpapers from the bundled "wallpaper.json" asset in a two-column grid. It lists either
 * every entry or only those whose "name_category" equals WallpaperAdapter.selectedName. The kept
 * items are sorted with WallpaperItemComparator and wrapped in a FilterableWallpaperAdapter.
 * onCreate fills the public list and adapter fields before the search menu attaches a
 * SearchQueryListener that receives this activity. A banner ad is then loaded into the layAds
 * container according to AdConfig.selectMainAds.
 */
package com.zenmevex.randomimage.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.BannerAdLoader;

import com.agcwallpaper.lionwallpaper.R;

import app.wallpaper.adapter.FilterableWallpaperAdapter;
import app.wallpaper.adapter.WallpaperAdapter;

import util.SearchQueryListener;
import util.WallpaperItemComparator;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import config.AdConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.WallpaperItem;

public class CategoryActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Assigned only when the whole JSON parse succeeds, so it stays null after a JSONException.
     */
    public FilterableWallpaperAdapter adapter;

    public RelativeLayout adsContainer;
    /**
     * Holds the sorted items handed to the adapter, and is replaced on every onCreate.
     */
    public ArrayList<WallpaperItem> wallpapers;

    @Override
    public final void onBackPressed() {
        // Closes the screen the same way the back arrow at gbcat does.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search);

        ImageView getBack = findViewById(R.id.gbcat);
        getBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView txtCategory = findViewById(R.id.txtcat);
        // The same static selectedName also acts as the category filter during parsing below.
        txtCategory.setText(WallpaperAdapter.selectedName);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The toolbar title is hidden because txtcat already shows the category name.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // A span count of 2 gives two wallpapers per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        this.wallpapers = new ArrayList<>();
        try {
            String jsonString = null;
            try {
                InputStream is = getAssets().open("wallpaper.json");
                // The buffer is sized by available() and filled by a single read call before
                // decoding as UTF-8.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                jsonString = new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Expects a top-level object holding a "Data" array, and a missing key throws
            // JSONException, which is caught below.
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonFiles = jsonObject.getJSONArray("Data");

            // Status "1" lists every wallpaper, otherwise only the selected category
            for (int i = 0; i < jsonFiles.length(); i++) {
                JSONObject obj = jsonFiles.getJSONObject(i);
                if (MainActivity.defaultStatus.equals("1")) {
                    int id = obj.getInt("id");
                    // The value is discarded, but getString still throws when the key is absent,
                    // so such an entry stops the whole load.
                    obj.getString("name_category");
                    String title = obj.getString("title");
                    String image = obj.getString("image");

                    WallpaperItem wallpaper = new WallpaperItem(id, title, image);
                    wallpapers.add(wallpaper);
                } else if (obj.getString("name_category").equals(WallpaperAdapter.selectedName)) {
                    int id = obj.getInt("id");
                    obj.getString("name_category");
                    String title = obj.getString("title");
                    String image = obj.getString("image");

                    WallpaperItem wallpaper = new WallpaperItem(id, title, image);
                    wallpapers.add(wallpaper);
                }
            }
            // Sorting happens before the adapter is built, so the grid order follows the
            // comparator.
            Collections.sort(wallpapers, new WallpaperItemComparator());
            adapter = new FilterableWallpaperAdapter(this, this.wallpapers);
            recyclerView.setAdapter(adapter);

        } catch (JSONException e) {
            // Items added before the failing entry stay in the list but are never shown, because
            // no adapter is set.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }

        adsContainer = findViewById(R.id.layAds);

        // Load the banner of the configured ad network
        switch (AdConfig.selectMainAds) {
            case "IRON":
                BannerAdLoader.loadBannerIronSource(this, adsContainer, AdConfig.selectBackupAds, AdConfig.mainAdsBanner, AdConfig.backupAdsBanner);
                break;
            case "ADMOB":
                // AdMob alone also receives the five keyword strings from AdConfig.
                BannerAdLoader.loadBannerAdmob(this, adsContainer, AdConfig.selectBackupAds, AdConfig.mainAdsBanner, AdConfig.backupAdsBanner, AdConfig.highPayingKeyword1, AdConfig.highPayingKeyword2, AdConfig.highPayingKeyword3, AdConfig.highPayingKeyword4, AdConfig.highPayingKeyword5);
                break;
            case "APPLOVIN-D":
                BannerAdLoader.loadBannerApplovinD(this, adsContainer, AdConfig.selectBackupAds, AdConfig.mainAdsBanner, AdConfig.backupAdsBanner);
                break;
            case "APPLOVIN-M":
                BannerAdLoader.loadBannerApplovinM(this, adsContainer, AdConfig.selectBackupAds, AdConfig.mainAdsBanner, AdConfig.backupAdsBanner);
                break;
            case "STARTAPP":
                // StartApp is given no main banner id, only the backup network and its id.
                BannerAdLoader.loadBannerStartApp(this, adsContainer, AdConfig.selectBackupAds, AdConfig.backupAdsBanner);
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cari, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // The listener receives this activity, which exposes the adapter and list as public
        // fields.
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // No item is handled here, so every selection goes to the default handling.
        return super.onOptionsItemSelected(menuItem);
    }


}
