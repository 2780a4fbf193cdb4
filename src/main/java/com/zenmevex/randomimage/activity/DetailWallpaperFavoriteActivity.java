/*
 * Shows one wallpaper from the shared favorites list full screen and lets the user page through
 * that list with wrap-around. From there the user can set the image as lock or home screen
 * wallpaper, save it to the public Pictures folder, or add or remove it as a favorite. All
 * handlers share the mutable position field, which indexes FavoriteAdapter.favorites, and they
 * read the image back from the ImageView that Picasso fills. Most successful actions end by
 * showing an interstitial chosen by AdConfig.selectMainAds, and a banner for the same provider is
 * loaded once at the end of onCreate.
 */
package com.zenmevex.randomimage.activity;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import lockcompat.LockScreenWallpaperSetter;

import ads.AdManager;
import ads.BannerAdLoader;

import com.agcwallpaper.lionwallpaper.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import config.AdConfig;

import homecompat.HomeScreenWallpaperSetter;

import com.squareup.picasso.Picasso;

import support.DownloadThread;

import app.wallpaper.adapter.FavoriteAdapter;
import app.wallpaper.adapter.FavoriteStore;

import model.WallpaperItem;

/**
 * Every listener is registered inside onCreate and closes over views found there, so the views
 * must be looked up before any handler can run.
 */
public class DetailWallpaperFavoriteActivity extends AppCompatActivity {
    public ImageView wallpaperImage, backButton;
    public Button favoriteButton, lockScreenButton, homeScreenButton, setBothButton;
    /**
     * Loads and updates the persisted favorites, and redraws the heart button when the user pages
     * to another item.
     */
    public FavoriteStore favoritesStore;

    public ImageView nextButton, prevButton, saveButton;
    /**
     * Index into FavoriteAdapter.favorites and the only record of which wallpaper is on screen. It
     * must stay within 0 to size-1, because every handler calls get(position) without checking the
     * bounds.
     */
    public int position = 0;

    public LinearLayout menuLayout;
    public FloatingActionButton menuToggleButton;
    public int menuState = 0; // 0 = menu collapsed, 1 = menu expanded

    public RelativeLayout adLayout;

    /**
     * A new dialog is created on each tap of the set-both button and handed to the DownloadThread
     * that the tap starts.
     */
    public ProgressDialog progressDialog;
    /**
     * Ends the activity directly rather than running the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Wires every button, picks the starting position, sets the initial heart from the stored
     * favorites, loads the first image and then the banner ad. The favorites list must be
     * non-empty: get(position) runs here before any image is shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        menuLayout = findViewById(R.id.menuFl);
        favoritesStore = new FavoriteStore();
        Toolbar toolbar = findViewById(R.id.toolbar);
        menuToggleButton = findViewById(R.id.bfloat);
        favoriteButton = findViewById(R.id.imageView4);
        setBothButton = findViewById(R.id.setlockhome);
        backButton = findViewById(R.id.imageView2);
        homeScreenButton = findViewById(R.id.imagesethome);
        lockScreenButton = findViewById(R.id.imagesetlock);

        // Toggles the action menu with menuState as a two-state flag: a tap in state 0 shows the
        // menu and moves to 1, and a tap in state 1 hides it and returns to 0.
        menuToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuState == 0) {
                    menuLayout.setVisibility(View.VISIBLE);
                    menuState++;
                } else {
                    menuLayout.setVisibility(View.GONE);
                    menuState = 0; // Reset menu state
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailWallpaperFavoriteActivity.this.finish();
            }
        });

        setSupportActionBar(toolbar);
        // Launch extras take priority over the saved bundle. onSaveInstanceState writes the
        // position into both, so a recreated activity resumes on the page it was showing. With
        // neither source present the start index is 1, which needs at least two favorites.
        if (getIntent().getExtras() != null) {
            position = getIntent().getExtras().getInt("position");
        } else {
            if(savedInstanceState != null) position = savedInstanceState.getInt("position");
            else position = 1;
        }
        // Looks the current item up in the freshly loaded store using equals, so the heart matches
        // what is saved even if the shared list was built elsewhere. A null result from
        // loadFavorites counts as not a favorite.
        boolean isFav = false;
        WallpaperItem favorite = FavoriteAdapter.favorites.get(position);
        ArrayList<WallpaperItem> favoritesList = favoritesStore.loadFavorites(this);
        if(favoritesList != null) {
            for (WallpaperItem item : favoritesList) {
                if (item.equals(favorite)) {
                    isFav = true;
                    break;
                }
            }
        }
        // The tag string, not the drawable, records the state: "red" means favorited and "gray"
        // means not, and the favorite button's click handler branches on it.
        if (isFav) {
            favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
            favoriteButton.setTag("red");
        } else {
            favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
            favoriteButton.setTag("gray");
        }

        // Sets the image currently displayed as the lock screen wallpaper, using the Bitmap inside
        // the loaded drawable rather than downloading the image again.
        lockScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the image has loaded the view holds no drawable and the cast below would throw, so
                // the tap is ignored.
                if (wallpaperImage.getDrawable() == null) return;
                BitmapDrawable bitmapDrawable = (BitmapDrawable)wallpaperImage.getDrawable();
                Bitmap bitmap = bitmapDrawable.getBitmap();

                try {
                    WallpaperManager wpm = WallpaperManager.getInstance(getApplicationContext());
                    // The lock screen setter is only called on Android N and later. On older
                    // versions the success toast and the ad below still run.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        LockScreenWallpaperSetter.setLockScreen(wpm, bitmap);
                    }
                    Toast.makeText(DetailWallpaperFavoriteActivity.this, "Wallpaper set Lock Screen", Toast.LENGTH_SHORT).show();

                    // Picks the interstitial for the configured main provider and passes the
                    // backup provider and both unit ids along. A value that matches no case shows
                    // no ad.
                    switch (AdConfig.selectMainAds) {
                        case "ADMOB":
                            AdManager.showInterstitialAdmob(DetailWallpaperFavoriteActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial,0,
                                    AdConfig.highPayingKeyword1, AdConfig.highPayingKeyword2, AdConfig.highPayingKeyword3, AdConfig.highPayingKeyword4, AdConfig.highPayingKeyword5);
                            break;
                        case "APPLOVIN-D":
                            AdManager.showInterstitialApplovinD(DetailWallpaperFavoriteActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, 0);
                            break;
                        case "APPLOVIN-M":
                            AdManager.showInterstitialApplovinM(DetailWallpaperFavoriteActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial,0);
                            break;
                        case "IRON":
                            AdManager.showInterstitialIronSource(DetailWallpaperFavoriteActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial,0);
                            break;
                        case "STARTAPP":
                            AdManager.showInterstitialStartApp(DetailWallpaperFavoriteActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial,0);
                            break;
                    }
                } catch (IOException e) {
                    Toast.makeText(DetailWallpaperFavoriteActivity.this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Sets both screens through a background DownloadThread that receives this activity and
        // the progress dialog. The image in the view is not used directly here.
        setBothButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to set until the image has loaded.
                if (wallpaperImage.getDrawable() == null) return;
                // Show progress dialog
                progressDialog = new ProgressDialog(DetailWallpaperFavoriteActivity.this);
                progressDialog.setMessage("Loading Progress...");
                progressDialog.show();

                // Start the download task
                DownloadThread downloadTask = new DownloadThread(DetailWallpaperFavoriteActivity.this, progressDialog);
                // start() runs the work on a new thread, so onClick returns at once while the
                // dialog stays visible.
                downloadTask.start();
            }
        });

        // Set up a click listener for the home screen button
        homeScreenButton.setOnClickListener(new View.OnClickListener() {
            // Same flow as the lock screen button, but through HomeScreenWallpaperSetter, again
            // only on Android N and later.
            @Override
            public void onClick(View v) {
                // Nothing to set until the image has loaded.
                if (wallpaperImage.getDrawable() == null) return;
                BitmapDrawable bitmapDrawable = (BitmapDrawable)wallpaperImage.getDrawable();
                Bitmap bitmap = bitmapDrawable.getBitmap();

                try {
                    WallpaperManager wpm = WallpaperManager.getInstance(getApplicationContext());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        HomeScreenWallpaperSetter.setHomeScreen(wpm, bitmap);
                    }
                    Toast.makeText(DetailWallpaperFavoriteActivity.this, "Wallpaper set Home Screen", Toast.LENGTH_SHORT).show();

                    switch (AdConfig.selectMainAds) {
                        case "ADMOB":
                            AdManager.showInterstitialAdmob(DetailWallpaperFavoriteActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial,0,
                                    AdConfig.highPayingKeyword1, AdConfig.highPayingKeyword2, AdConfig.highPayingKeyword3, AdConfig.highPayingKeyword4, AdConfig.highPayingKeyword5);
                            break;
                        case "APPLOVIN-D":
                            AdManager.showInterstitialApplovinD(DetailWallpaperFavoriteActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, 0);
                            break;
                        case "APPLOVIN-M":
                            AdManager.showInterstitialApplovinM(DetailWallpaperFavoriteActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial,0);
                            break;
                        case "IRON":
                            AdManager.showInterstitialIronSource(DetailWallpaperFavoriteActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial,0);
                            break;
                        case "STARTAPP":
                            AdManager.showInterstitialStartApp(DetailWallpaperFavoriteActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial,0);
                            break;
                    }
                } catch (IOException e) {
                    Toast.makeText(DetailWallpaperFavoriteActivity.this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Kept as a local variable so the paging listeners below can update the title they
        // capture. The action bar's own title is turned off so this TextView is the only title
        // shown.
        TextView textView = toolbar.findViewById(R.id.toolbarTextView);
        textView.setText(FavoriteAdapter.favorites.get(position).title);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        wallpaperImage = (ImageView) findViewById(R.id.imageView3);

        // Picasso loads asynchronously with no callback, so the ImageView may still hold no
        // drawable for a while. The wallpaper handlers check for this case.
        Picasso.get().load(FavoriteAdapter.favorites.get(position).imageUrl).into(wallpaperImage, null);

        nextButton = findViewById(R.id.bnext);
        prevButton = findViewById(R.id.bprev);
        saveButton = findViewById(R.id.bdown);

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one item, with the list size added before the modulo so the result
                // never goes negative. For example, with 5 items and position 0 the result is (5 +
                // -1) % 5 = 4, the last item.
                position = (FavoriteAdapter.favorites.size()  + --position) % FavoriteAdapter.favorites.size();
                Picasso.get().load(FavoriteAdapter.favorites.get(position).imageUrl).into(wallpaperImage, null);
                textView.setText(FavoriteAdapter.favorites.get(position).title);
                // The store refreshes the heart for the new item, so the initial check in onCreate
                // only covers the first item shown.
                favoritesStore.showFavoriteState(favoriteButton, FavoriteAdapter.favorites.get(position));
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads the current image into the view again, then reads the view's drawing cache
                // as the bitmap to write. The saved file is what the view renders, not the
                // original file.
                Picasso.get().load(FavoriteAdapter.favorites.get(position).imageUrl).into(wallpaperImage, null);
                wallpaperImage.buildDrawingCache();
                Bitmap bm = wallpaperImage.getDrawingCache();
                OutputStream fOut = null;

                // The file name is the item title plus ".jpg" inside the shared Pictures
                // directory, so a second save of the same title writes over the first file.
                File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File imageFile = new File(picturesDir,FavoriteAdapter.favorites.get(position).title +
                        ".jpg");
                try {
                    // Rejects titles whose canonical path leaves the Pictures directory. For
                    // example, a title of "../x" resolves outside it and fails the prefix test.
                    // The IOException is caught below, so nothing is written and no toast or ad is
                    // shown.
                    if (!imageFile.getCanonicalPath().startsWith(picturesDir.getCanonicalPath() + File.separator)) {
                        throw new IOException("Invalid file name: " + imageFile.getName());
                    }
                    fOut = new FileOutputStream(imageFile);
                    // Quality 100 is the maximum JPEG quality. The stream is closed before the
                    // media scan is requested, so the scanner reads a complete file.
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.close();

                    // Asks the media scanner to index the new file so gallery apps can list it.
                    DetailWallpaperFavoriteActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
                    Toast.makeText(DetailWallpaperFavoriteActivity.this, "Saved successfully " + FavoriteAdapter.favorites.get(position).title, Toast.LENGTH_SHORT).show();

                    // The ad is shown only after the save succeeds. Both failure branches below
                    // just print the stack trace and give the user no message.
                    switch (AdConfig.selectMainAds) {
                        case "ADMOB":
                            AdManager.showInterstitialAdmob(DetailWallpaperFavoriteActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial,0,
                                    AdConfig.highPayingKeyword1, AdConfig.highPayingKeyword2, AdConfig.highPayingKeyword3, AdConfig.highPayingKeyword4, AdConfig.highPayingKeyword5);
                            break;
                        case "APPLOVIN-D":
                            AdManager.showInterstitialApplovinD(DetailWallpaperFavoriteActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, 0);
                            break;
                        case "APPLOVIN-M":
                            AdManager.showInterstitialApplovinM(DetailWallpaperFavoriteActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, 0);
                            break;
                        case "IRON":
                            AdManager.showInterstitialIronSource(DetailWallpaperFavoriteActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, 0);
                            break;
                        case "STARTAPP":
                            AdManager.showInterstitialStartApp(DetailWallpaperFavoriteActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, 0);
                            break;
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pre-increments, then wraps to 0 past the end. For example, with 5 items position
                // 4 becomes 5 % 5 = 0.
                position = ++position % FavoriteAdapter.favorites.size();
                Picasso.get().load(FavoriteAdapter.favorites.get(position).imageUrl).into(wallpaperImage, null);
                textView.setText(FavoriteAdapter.favorites.get(position).title);
                // Same title and heart refresh as the previous button, so both directions leave
                // the screen consistent with position.
                favoritesStore.showFavoriteState(favoriteButton, FavoriteAdapter.favorites.get(position));
            }
        });

        favoriteButton.setOnClickListener((View v) -> {
            // Branches on the tag set earlier rather than reading the store again. Add or remove
            // runs first, then the tag and icon flip so the next tap does the opposite.
            if (favoriteButton.getTag().toString().equalsIgnoreCase("gray")) {
                favoritesStore.addFavorite(this, FavoriteAdapter.favorites.get(position));
                favoriteButton.setTag("red");
                favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
            } else {
                favoritesStore.removeFavorite(this, FavoriteAdapter.favorites.get(position));
                favoriteButton.setTag("gray");
                favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
            }
        });

        // Loads one banner into the layAds container for the main provider. The STARTAPP case
        // passes only the backup banner id, and an unknown provider leaves the container empty.
        adLayout = findViewById(R.id.layAds);
        switch (AdConfig.selectMainAds) {
            case "ADMOB":
                BannerAdLoader.loadBannerAdmob(this, adLayout, AdConfig.selectBackupAds, AdConfig.mainAdsBanner, AdConfig.backupAdsBanner,
                        AdConfig.highPayingKeyword1, AdConfig.highPayingKeyword2, AdConfig.highPayingKeyword3, AdConfig.highPayingKeyword4, AdConfig.highPayingKeyword5);
                break;
            case "APPLOVIN-D":
                BannerAdLoader.loadBannerApplovinD(this, adLayout, AdConfig.selectBackupAds, AdConfig.mainAdsBanner, AdConfig.backupAdsBanner);
                break;
            case "APPLOVIN-M":
                BannerAdLoader.loadBannerApplovinM(this, adLayout, AdConfig.selectBackupAds, AdConfig.mainAdsBanner, AdConfig.backupAdsBanner);
                break;
            case "IRON":
                BannerAdLoader.loadBannerIronSource(this, adLayout, AdConfig.selectBackupAds, AdConfig.mainAdsBanner, AdConfig.backupAdsBanner);
                break;
            case "STARTAPP":
                BannerAdLoader.loadBannerStartApp(this, adLayout, AdConfig.selectBackupAds, AdConfig.backupAdsBanner);
                break;
        }

    }

    /**
     * Saves the index the user has paged to, so rotation or process recreation reopens on the same
     * item.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same "position" key that onCreate reads from the saved bundle.
        outState.putInt("position", position);
        // The recreated activity reads the launch intent first, so it carries the position paged to.
        getIntent().putExtra("position", position);
    }

    /**
     * Stretches the given bitmap to the launcher's desired minimum wallpaper size, then sets it as
     * the home screen wallpaper. It is not called from any handler in this class.
     */
    @Override
    public void setWallpaper(Bitmap bitmapImage) {
        WallpaperManager manager;
        // Desired minimum width and height come from the launcher and can be wider than the
        // display, as on launchers that scroll the wallpaper.
        int width = getWallpaperDesiredMinimumWidth();
        int height = getWallpaperDesiredMinimumHeight();
        try {
            manager = WallpaperManager.getInstance(this);
            int bitmapWidth = bitmapImage.getWidth();
            int bitmapHeight = bitmapImage.getHeight();
            Matrix matrix = new Matrix();
            // Scales each axis separately, so the aspect ratio is not kept. For example, 1080x1920
            // scaled to 2160x1920 gives x = 2.0 and y = 1.0, which doubles the width only.
            matrix.postScale((float) width/bitmapWidth, (float) height/bitmapHeight);
            // Filtering is off, so scaling uses nearest-neighbour sampling.
            Bitmap resizedWallpaper = Bitmap.createBitmap(bitmapImage, 0, 0, bitmapWidth, bitmapHeight, matrix, false);

            // Below Android N nothing is set and no toast or ad appears, because all of that sits
            // inside this check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                HomeScreenWallpaperSetter.setHomeScreen(manager, resizedWallpaper);
                Toast.makeText(DetailWallpaperFavoriteActivity.this, "Wallpaper set Home Screen", Toast.LENGTH_SHORT).show();
                switch (AdConfig.selectMainAds) {
                    case "ADMOB":
                        AdManager.showInterstitialAdmob(this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial,0,
                                AdConfig.highPayingKeyword1, AdConfig.highPayingKeyword2, AdConfig.highPayingKeyword3, AdConfig.highPayingKeyword4, AdConfig.highPayingKeyword5);
                        break;
                    case "APPLOVIN-D":
                        AdManager.showInterstitialApplovinD(this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, 0);
                        break;
                    case "APPLOVIN-M":
                        AdManager.showInterstitialApplovinM(this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, 0);
                        break;
                    case "IRON":
                        AdManager.showInterstitialIronSource(this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, 0);
                        break;
                    case "STARTAPP":
                        AdManager.showInterstitialStartApp(this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, 0);
                        break;
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(DetailWallpaperFavoriteActivity.this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
        }
    }

}
