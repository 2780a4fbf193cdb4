/*
 * Shows one wallpaper from the shared FilterableWallpaperAdapter.visibleItems list, chosen by the
 * index `position`. The user can page through the list with wrap-around, toggle it as a favorite,
 * save it as a JPEG, or set it as home, lock or both wallpapers. Every click handler reads the
 * same `position` field, so it must stay a valid index into that list. The image is loaded
 * asynchronously into `mainImage`, and the save and wallpaper actions take their bitmap from that
 * view. After each successful home or lock set, an interstitial from the ad network named in
 * AdConfig.selectMainAds is shown, and a banner from the same network fills the bottom layout.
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

import app.wallpaper.adapter.FavoriteStore;
import app.wallpaper.adapter.FilterableWallpaperAdapter;

import ads.AdManager;
import ads.BannerAdLoader;

import com.agcwallpaper.lionwallpaper.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import config.AdConfig;

import homecompat.HomeScreenWallpaperSetter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import lockcompat.LockScreenWallpaperSetter;

import model.WallpaperItem;

import com.squareup.picasso.Picasso;

import support.DownloadThread;

public class DetailWallpaperFindActivity extends AppCompatActivity
{
    public ImageView mainImage, nextButton, prevButton, downloadButton, closeButton;
    /**
     * Index into FilterableWallpaperAdapter.visibleItems for the shown wallpaper. The next and
     * previous handlers wrap it into 0..size-1, and onSaveInstanceState persists it.
     */
    public int position = 0;
    public FavoriteStore favoritesStore;
    public Button homeScreenButton, lockScreenButton, setBothButton, favoriteButton;
    /**
     * Created fresh on each "set both" tap and handed to DownloadThread together with this
     * activity.
     */
    public ProgressDialog progressDialog;
    public FloatingActionButton menuButton;
    public LinearLayout menuLayout;
    /**
     * 0 while the menu is hidden, 1 while it is shown; the menu button flips between the two.
     */
    public int menuOpen = 0;


    @Override
    public void onBackPressed()
    {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {


        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail);

        // Intent extras take priority over saved state. onSaveInstanceState also writes the
        // position back into the intent, so either path restores the page. If the extras exist but
        // lack the key, getInt yields 0.
        Bundle extras = getIntent().getExtras();

        if (extras != null)
        {
            position = extras.getInt("position");

        } else if (savedInstanceState != null)
        {
            position = savedInstanceState.getInt("position");
        } else
        {
            position = 1;
        }

        menuButton = findViewById(R.id.bfloat);
        homeScreenButton = findViewById(R.id.imagesethome);
        lockScreenButton = findViewById(R.id.imagesetlock);
        favoriteButton = findViewById(R.id.imageView4);
        setBothButton = findViewById(R.id.setlockhome);
        closeButton = findViewById(R.id.imageView2);
        menuLayout = findViewById(R.id.menuFl);

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuOpen == 0) {
                    menuLayout.setVisibility(View.VISIBLE);
                    menuOpen++;

                }
                else {

                    menuLayout.setVisibility(View.GONE);
                    menuOpen = 0;
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        favoritesStore = new FavoriteStore();
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final TextView titleView = toolbar.findViewById(R.id.toolbarTextView);
        // Throws if `position` is outside visibleItems, so the caller must pass a valid index.
        titleView.setText(FilterableWallpaperAdapter.visibleItems.get(position).title);

        WallpaperItem wallpaper = FilterableWallpaperAdapter.visibleItems.get(position);
        // loadFavorites may return null, which is handled as "not a favorite". Matching relies on
        // WallpaperItem.equals.
        ArrayList<WallpaperItem> favoriteList = favoritesStore.loadFavorites(this);
        boolean isFavorite = false;
        if (favoriteList != null) {
            for (WallpaperItem item : favoriteList) {
                if (item.equals(wallpaper)) {
                    isFavorite = true;
                    break;
                }
            }
        }
        if(isFavorite){
            favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
            // The tag records the heart's state ("red" = favorite, "gray" = not). The favorite
            // click handler reads it back instead of asking the store again.
            favoriteButton.setTag("red");
        }
        else {
            favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
            favoriteButton.setTag("gray");
        }

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mainImage = findViewById(R.id.imageView3);
        Picasso.get().load(FilterableWallpaperAdapter.visibleItems.get(position).imageUrl).into(mainImage, null);
        nextButton = findViewById(R.id.bnext);
        prevButton = findViewById(R.id.bprev);
        downloadButton = findViewById(R.id.bdown);

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                --position;
                int s = FilterableWallpaperAdapter.visibleItems.size();
                // Java's % keeps the sign of the dividend, so adding s first keeps the result
                // non-negative. For example, with s = 5 and position 0: --position gives -1, and
                // (5 + -1) % 5 = 4, the last item.
                position = (s + position) % s;
                Picasso.get().load(FilterableWallpaperAdapter.visibleItems.get(position).imageUrl).into(mainImage, null);

                titleView.setText(FilterableWallpaperAdapter.visibleItems.get(position).title);
                // Refreshes the heart icon and tag for the newly shown item.
                favoritesStore.showFavoriteState(favoriteButton, FilterableWallpaperAdapter.visibleItems.get(position));
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Picasso.get().load(FilterableWallpaperAdapter.visibleItems.get(position).imageUrl).into(mainImage, null);

                mainImage.buildDrawingCache();
                // The saved image is whatever the view's drawing cache holds, that is, the picture
                // as drawn at the view's size rather than the file at imageUrl.
                Bitmap bm = mainImage.getDrawingCache();
                File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // The file is named after the item's title. Two items with the same title write to
                // the same file.
                File file = new File(path, FilterableWallpaperAdapter.visibleItems.get(position).title + ".jpg");
                try {
                    // Canonical paths resolve ".." and links, so a title such as "../x" that lands
                    // outside Pictures is rejected. The FileNotFoundException is caught below, so
                    // nothing is written and no toast appears.
                    if (!isInsideDirectory(path, file)) {
                        throw new FileNotFoundException(file.getPath());
                    }
                    FileOutputStream fOut = new FileOutputStream(file);
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.close();
                    // Asks the media scanner to index the new file so it appears in gallery apps.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    Toast.makeText(DetailWallpaperFindActivity.this, "Saved successfully "+ FilterableWallpaperAdapter.visibleItems.get(position).title, Toast.LENGTH_SHORT).show();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ++position;
                // Wraps past the end. With size 5 and position 4, ++position gives 5, and 5 % 5 =
                // 0, the first item.
                position = position % FilterableWallpaperAdapter.visibleItems.size();
                Picasso.get().load(FilterableWallpaperAdapter.visibleItems.get(position).imageUrl).into(mainImage, null);

                titleView.setText(FilterableWallpaperAdapter.visibleItems.get(position).title);
                favoritesStore.showFavoriteState(favoriteButton, FilterableWallpaperAdapter.visibleItems.get(position));

            }
        });

        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A "gray" tag means not yet a favorite, so the tap adds it; any other tag removes
                // it.
                if (favoriteButton.getTag().toString().equalsIgnoreCase("gray")) {
                    favoritesStore.addFavorite(DetailWallpaperFindActivity.this, FilterableWallpaperAdapter.visibleItems.get(position));

                    favoriteButton.setTag("red");
                    favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                } else {
                    favoritesStore.removeFavorite(DetailWallpaperFindActivity.this, FilterableWallpaperAdapter.visibleItems.get(position));
                    favoriteButton.setTag("gray");
                    favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                }
            }
        });

        lockScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the image has loaded the view holds no drawable and the cast below would throw, so
                // the tap is ignored.
                if (mainImage.getDrawable() == null) return;
                // The cast assumes the loaded drawable is a BitmapDrawable.
                Bitmap bitmap = ((BitmapDrawable) mainImage.getDrawable()).getBitmap();
                try {
                    WallpaperManager wpm = WallpaperManager.getInstance(getApplicationContext());
                    // The lock screen setter is called only on API 24 and above. The toast and the
                    // ad below run on every version.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        LockScreenWallpaperSetter.setLockScreen(wpm,bitmap);
                    }
                    Toast.makeText(DetailWallpaperFindActivity.this, "Wallpaper set Lock Screen", Toast.LENGTH_SHORT).show();



                    // Picks the interstitial call for the main network; each call also gets the
                    // backup network and both unit ids. Only the "ADMOB" branch passes the five
                    // keywords. A value matching no case shows no ad.
                    switch (AdConfig.selectMainAds){
                        case "ADMOB":
                            AdManager.showInterstitialAdmob(DetailWallpaperFindActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, 0, AdConfig.highPayingKeyword1, AdConfig.highPayingKeyword2, AdConfig.highPayingKeyword3, AdConfig.highPayingKeyword4, AdConfig.highPayingKeyword5);
                            break;
                        case "APPLOVIN-D":
                            AdManager.showInterstitialApplovinD(DetailWallpaperFindActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, 0);
                            break;
                        case "APPLOVIN-M":
                            AdManager.showInterstitialApplovinM(DetailWallpaperFindActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, 0);
                            break;
                        case "IRON":
                            AdManager.showInterstitialIronSource(DetailWallpaperFindActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, 0);
                            break;
                        case "STARTAPP":
                            AdManager.showInterstitialStartApp(DetailWallpaperFindActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, 0);
                            break;



                    }

                } catch (IOException e) {
                    // An IOException from the setter skips the toast and ad above and shows this
                    // instead.
                    Toast.makeText(DetailWallpaperFindActivity.this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
                }
            }
        });

        setBothButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to set until the image has loaded.
                if (mainImage.getDrawable() == null) return;
                progressDialog = new ProgressDialog(DetailWallpaperFindActivity.this);
                progressDialog.setMessage("Loading Progress...");
                progressDialog.show();

                // DownloadThread receives this activity and the dialog. The work of setting both
                // screens happens there, not in this handler.
                DownloadThread downloadThread = new DownloadThread(DetailWallpaperFindActivity.this, progressDialog);
                downloadThread.start();

            }
        });

        // Works like the lock screen handler above, but calls the home screen setter.
        homeScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to set until the image has loaded.
                if (mainImage.getDrawable() == null) return;
                Bitmap bitmap = ((BitmapDrawable) mainImage.getDrawable()).getBitmap();
                try {
                    WallpaperManager wpm = WallpaperManager.getInstance(getApplicationContext());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        HomeScreenWallpaperSetter.setHomeScreen(wpm,bitmap);
                    }
                    Toast.makeText(DetailWallpaperFindActivity.this, "Wallpaper set Home Screen", Toast.LENGTH_SHORT).show();

                    switch (AdConfig.selectMainAds){
                        case "ADMOB":
                            AdManager.showInterstitialAdmob(DetailWallpaperFindActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, 0, AdConfig.highPayingKeyword1, AdConfig.highPayingKeyword2, AdConfig.highPayingKeyword3, AdConfig.highPayingKeyword4, AdConfig.highPayingKeyword5);
                            break;
                        case "APPLOVIN-D":
                            AdManager.showInterstitialApplovinD(DetailWallpaperFindActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, 0);
                            break;
                        case "APPLOVIN-M":
                            AdManager.showInterstitialApplovinM(DetailWallpaperFindActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, 0);
                            break;
                        case "IRON":
                            AdManager.showInterstitialIronSource(DetailWallpaperFindActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, 0);
                            break;
                        case "STARTAPP":
                            AdManager.showInterstitialStartApp(DetailWallpaperFindActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, 0);
                            break;

                    }


                } catch (IOException e) {
                    Toast.makeText(DetailWallpaperFindActivity.this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Loads a banner into layAds from the network named in selectMainAds. The "STARTAPP"
        // loader gets only the backup banner id. An unmatched value leaves the layout empty.
        RelativeLayout addBanner =findViewById(R.id.layAds);
        switch (AdConfig.selectMainAds){
            case "ADMOB":
                BannerAdLoader.loadBannerAdmob(this, addBanner, AdConfig.selectBackupAds, AdConfig.mainAdsBanner, AdConfig.backupAdsBanner, AdConfig.highPayingKeyword1, AdConfig.highPayingKeyword2, AdConfig.highPayingKeyword3, AdConfig.highPayingKeyword4, AdConfig.highPayingKeyword5);
                break;
            case "APPLOVIN-D":
                BannerAdLoader.loadBannerApplovinD(this, addBanner, AdConfig.selectBackupAds, AdConfig.mainAdsBanner, AdConfig.backupAdsBanner);
                break;
            case "APPLOVIN-M":
                BannerAdLoader.loadBannerApplovinM(this, addBanner, AdConfig.selectBackupAds, AdConfig.mainAdsBanner, AdConfig.backupAdsBanner);
                break;
            case "IRON":
                BannerAdLoader.loadBannerIronSource(this, addBanner, AdConfig.selectBackupAds, AdConfig.mainAdsBanner, AdConfig.backupAdsBanner);
                break;
            case "STARTAPP":
                BannerAdLoader.loadBannerStartApp(this, addBanner, AdConfig.selectBackupAds, AdConfig.backupAdsBanner);
                break;
        }

    }


    /**
     * Returns true when `file` resolves to a path under `base`. A separator is appended to the
     * base so that a sibling sharing its prefix doesn't pass. For example,
     * "/sdcard/Pictures2/a.jpg" doesn't start with "/sdcard/Pictures/". Canonicalisation can throw
     * IOException, which the caller's catch handles.
     */
    private static boolean isInsideDirectory(File base, File file) throws IOException
    {
        String basePath = base.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);
        // Saved under the same "position" key that onCreate reads.
        savedInstanceState.putInt("position", position);
        // The recreated activity reads the launch intent first, so it carries the position paged to.
        getIntent().putExtra("position", position);
    }

    /**
     * Overrides Context.setWallpaper(Bitmap). It stretches the bitmap to the desired minimum
     * wallpaper size and sets it as the home screen.
     */
    @Override
    public void setWallpaper(Bitmap bitmap) {
        int width = getWallpaperDesiredMinimumWidth();
        int height = getWallpaperDesiredMinimumHeight();
        try {
            WallpaperManager wpm = WallpaperManager.getInstance(this);

            // get the original image's dimensions
            int originalWidth = bitmap.getWidth();
            int originalHeight = bitmap.getHeight();

            // create a matrix for scaling the image
            Matrix scaleMatrix = new Matrix();
            // The float casts avoid integer division. The two scales are independent, so the
            // aspect ratio can change. For example, a 1080x1920 bitmap with a desired size of
            // 2160x1920 gives scaleWidth 2.0 and scaleHeight 1.0, doubling only the width.
            float scaleWidth = ((float) width) / originalWidth;
            float scaleHeight = ((float) height) / originalHeight;
            scaleMatrix.postScale(scaleWidth, scaleHeight);

            // create the scaled bitmap
            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight, scaleMatrix, false);

            // Below API 24, nothing is set and no toast or ad is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                HomeScreenWallpaperSetter.setHomeScreen(wpm,scaledBitmap);
                Toast.makeText(this, "Wallpaper set Home Screen", Toast.LENGTH_SHORT).show();


                switch (AdConfig.selectMainAds){
                    case "ADMOB":
                        AdManager.showInterstitialAdmob(this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, 0, AdConfig.highPayingKeyword1, AdConfig.highPayingKeyword2, AdConfig.highPayingKeyword3, AdConfig.highPayingKeyword4, AdConfig.highPayingKeyword5);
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
            Toast.makeText(this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
        }
    }

}
