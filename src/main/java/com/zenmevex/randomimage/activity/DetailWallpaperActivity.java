/*
 * Shows one wallpaper from the shared WallpaperRepository list full screen and lets the user page
 * through the list, save the image, mark it a favourite and apply it as home, lock or both
 * wallpapers. onCreate picks the starting index from the launch intent or saved state, wires the
 * buttons and loads a banner ad. The mutable position field is the cursor that the paging, save,
 * favourite and set handlers all index with, so paging changes what the others act on. After a
 * successful save or set, an interstitial is chosen by matching the configured ad network string.
 * setWallpaper scales a bitmap to the launcher's desired size before applying it to the home
 * screen.
 */
package com.zenmevex.randomimage.activity;

import androidx.core.app.ActivityCompat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import androidx.core.content.ContextCompat;

import lockcompat.LockScreenWallpaperSetter;

import ads.BannerAdLoader;
import ads.AdManager;

import com.agcwallpaper.lionwallpaper.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import config.AdConfig;

import homecompat.HomeScreenWallpaperSetter;

import com.squareup.picasso.Picasso;

import support.DownloadThread;

import app.wallpaper.adapter.FavoriteStore;
import app.wallpaper.adapter.WallpaperRepository;

import model.WallpaperItem;

public class DetailWallpaperActivity extends AppCompatActivity {

    public RelativeLayout adsLayout;
    /**
     * Holds 0 while the action menu is hidden and 1 while it is shown; the fab handler moves it
     * between only these two values.
     */
    public int menuVisible = 0;
    /**
     * Index into WallpaperRepository.wallpapers of the wallpaper on screen. Handlers pass it
     * straight to get(position), so it must stay within 0..size-1.
     */
    public int position = 0;
    public FloatingActionButton menuFab;
    public ImageView wallpaperView;
    public FavoriteStore favoritesStore;
    public ImageView nextButton;
    public ImageView prevButton;
    /**
     * A new dialog is created on each lock-and-home tap and handed to the DownloadThread; no code
     * in this class dismisses it.
     */
    public ProgressDialog loadingDialog;
    public ImageView downloadButton;
    public File storageDir;
    public File appDir;
    public LinearLayout menuLayout; public ImageView closeButton;

    public Button setHomeButton; public Button favoriteButton;
    public Button setLockButton; public Button setLockHomeButton;

    @Override
    @SuppressLint("RestrictedApi")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        menuFab = (FloatingActionButton) findViewById(R.id.bfloat);
        favoritesStore = new FavoriteStore();


        // Root of shared external storage; the app folder below is derived from its absolute path.
        storageDir = Environment.getExternalStorageDirectory();
        // Built by plain string concatenation of the storage path and the app name resource.
        appDir = new File((storageDir.getAbsolutePath()+getString(R.string.app_name)));

        if(!appDir.exists()){
            // mkdirs also creates missing parents; its boolean result is not checked.
            appDir.mkdirs();
        }

        menuLayout = (LinearLayout) findViewById(R.id.menuFl);

        Toolbar topToolBar = (Toolbar)findViewById(R.id.toolbar);

        favoriteButton = (Button)findViewById(R.id.imageView4);
        setLockHomeButton= (Button)findViewById(R.id.setlockhome);

        closeButton = (ImageView) findViewById(R.id.imageView2);
        setHomeButton = (Button)findViewById(R.id.imagesethome);
        setLockButton= (Button)findViewById(R.id.imagesetlock);

        // The permission request is asynchronous, so onCreate continues without waiting for the
        // user's answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.SET_WALLPAPER)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.SET_WALLPAPER}, 124);
        }
        setSupportActionBar(topToolBar);

        // Launch extras take priority over saved state. getInt returns 0 when the extras lack the
        // key, and with neither source the viewer opens at index 1.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position");

        } else if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        } else {
            position = 1;
        }

        menuFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap alternates visibility: 0 shows the menu and sets 1, any other value
                // hides it and resets to 0.
                if(menuVisible==0) {
                    menuLayout.setVisibility(View.VISIBLE);
                    menuVisible++;
                }else{
                    menuLayout.setVisibility(View.GONE);
                    menuVisible=0;
                }

            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing only finishes this activity; no state is saved here.
                finish();

            }
        });
        // Captured once for the starting index and used only to pick the initial favourite icon;
        // later pages are handled by showFavoriteState.
        final WallpaperItem wallpaperItem = WallpaperRepository.wallpapers.get(position);
        ArrayList<WallpaperItem> favorites = favoritesStore.loadFavorites(DetailWallpaperActivity.this);

        // Linear scan with equals over the stored favourites; a null list counts as no favourites.
        boolean favoriteFound = false;
        if (favorites != null) {
            for(WallpaperItem tempItem: favorites) {
                if(tempItem.equals(wallpaperItem)) {
                    favoriteFound = true;
                    break;
                }
            }
        }

        // The tag records the favourite state ("red" or "gray"), and the favourite click handler
        // decides add versus remove from this tag, not from the store.
        if(favoriteFound) {
            favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
            favoriteButton.setTag("red");
        }else{
            favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
            favoriteButton.setTag("gray");
        }

        final  TextView titleView = (TextView)topToolBar.findViewById(R.id.toolbarTextView);
        titleView.setText(WallpaperRepository.wallpapers.get(position).title);
        // The built-in title is hidden so that only the custom toolbar TextView shows the
        // wallpaper title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);



        wallpaperView = (ImageView) findViewById(R.id.imageView3);
        // Picasso loads asynchronously, so the ImageView has no drawable until the download
        // finishes, which is why the set handlers check for null.
        Picasso.get().load(WallpaperRepository.wallpapers.get(position).imageUrl).into(wallpaperView, null);


        nextButton = (ImageView)findViewById(R.id.bnext);
        prevButton = (ImageView)findViewById(R.id.bprev);
        downloadButton = (ImageView)findViewById(R.id.bdown);

        prevButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Java's % keeps the sign of the dividend, so the second step brings negatives
                // back into range. With 5 items at position 0: --position gives -1, -1 % 5 is -1,
                // then (-1 + 5) % 5 is 4, wrapping to the last item.
                position = --position  % WallpaperRepository.wallpapers.size();
                position=  (position + WallpaperRepository.wallpapers.size()) % WallpaperRepository.wallpapers.size();
                Picasso.get().load(WallpaperRepository.wallpapers.get(position).imageUrl).into(wallpaperView, null);
                titleView.setText(WallpaperRepository.wallpapers.get(position).title);
                // Refreshes the heart icon for the newly shown item, since the tag set in onCreate
                // described the starting item only.
                favoritesStore.showFavoriteState(favoriteButton, WallpaperRepository.wallpapers.get(position));
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Pre-increment then modulo wraps past the end: with 5 items at position 4,
                // ++position is 5 and 5 % 5 is 0.
                position = ++position % WallpaperRepository.wallpapers.size();
                Picasso.get().load(WallpaperRepository.wallpapers.get(position).imageUrl).into(wallpaperView, null);
                titleView.setText(WallpaperRepository.wallpapers.get(position).title);
                favoritesStore.showFavoriteState(favoriteButton, WallpaperRepository.wallpapers.get(position));
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The load is asynchronous, so the drawing cache captured next holds whatever
                    // the view renders at that moment.
                    Picasso.get().load(WallpaperRepository.wallpapers.get(position).imageUrl).into(wallpaperView, null);
                    wallpaperView.buildDrawingCache();

                    Bitmap bitmap = wallpaperView.getDrawingCache();
                    // getName keeps only the last path segment, so a title such as "a/b" yields
                    // "b.jpg" and cannot point into a subfolder.
                    String fileName = new File(WallpaperRepository.wallpapers.get(position).title+".jpg").getName();
                    // The file goes into MainActivity.storageDirectory, not into appDir created in
                    // onCreate.
                    File file = new File(MainActivity.storageDirectory, fileName);
                    FileOutputStream output;
                    try {
                        output = new FileOutputStream(file);
                        // Quality 100 is the highest JPEG setting; the stream is closed before the
                        // scan so the file is complete.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                        output.close();
                        Context context = DetailWallpaperActivity.this;
                        Uri uri = Uri.fromFile(file);
                        // The media scanner broadcast makes gallery apps index the new file.
                        Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        scanFileIntent.setData(uri);
                        context.sendBroadcast(scanFileIntent);
                        Toast.makeText(DetailWallpaperActivity.this,
                                "Saved successfully " + WallpaperRepository.wallpapers.get(position).title, Toast.LENGTH_SHORT).show();

                        // Reached only after the save succeeded; a network string that matches no
                        // case shows no interstitial.
                        switch (AdConfig.selectMainAds) {
                            case "ADMOB":
                                AdManager.showInterstitialAdmob(DetailWallpaperActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial,
                                        AdConfig.backupAdsInterstitial, 0,
                                        AdConfig.highPayingKeyword1, AdConfig.highPayingKeyword2, AdConfig.highPayingKeyword3, AdConfig.highPayingKeyword4, AdConfig.highPayingKeyword5);
                                break;
                            case "APPLOVIN-D":
                                AdManager.showInterstitialApplovinD(DetailWallpaperActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial,
                                        AdConfig.backupAdsInterstitial, 0);
                                break;
                            case "APPLOVIN-M":
                                AdManager.showInterstitialApplovinM(DetailWallpaperActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial,
                                        AdConfig.backupAdsInterstitial, 0);
                                break;
                            case "IRON":
                                AdManager.showInterstitialIronSource(DetailWallpaperActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial,
                                        AdConfig.backupAdsInterstitial, 0);
                                break;
                            case "STARTAPP":
                                AdManager.showInterstitialStartApp(DetailWallpaperActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial,
                                        AdConfig.backupAdsInterstitial, 0);
                                break;
                        }

                    } catch (FileNotFoundException e) {
                        // Failures are only printed to the log: no toast and no interstitial
                        // follow.
                        e.printStackTrace();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                    }
                });



            setLockButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Until the image has loaded the view holds no drawable and the cast below would throw, so
                    // the tap is ignored.
                    if (wallpaperView.getDrawable() == null) return;
                    Bitmap b = ((BitmapDrawable) wallpaperView.getDrawable()).getBitmap();
                    try {
                        // The lock-screen setter is called only on API 24 (N) and above.
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            LockScreenWallpaperSetter.setLockScreen(wallpaperManager, b);
                        }
                        Toast.makeText(DetailWallpaperActivity.this, "Wallpaper set Lock Screen", Toast.LENGTH_SHORT).show();

                        // Runs only when nothing above threw, so an interstitial follows only a
                        // successful set.
                        switch (AdConfig.selectMainAds) {
                            case "ADMOB":
                                AdManager.showInterstitialAdmob(DetailWallpaperActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial,
                                        AdConfig.backupAdsInterstitial, 0,
                                        AdConfig.highPayingKeyword1, AdConfig.highPayingKeyword2, AdConfig.highPayingKeyword3, AdConfig.highPayingKeyword4, AdConfig.highPayingKeyword5);
                                break;
                            case "APPLOVIN-D":
                                AdManager.showInterstitialApplovinD(DetailWallpaperActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial,
                                        AdConfig.backupAdsInterstitial, 0);
                                break;
                            case "APPLOVIN-M":
                                AdManager.showInterstitialApplovinM(DetailWallpaperActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial,
                                        AdConfig.backupAdsInterstitial, 0);
                                break;
                            case "IRON":
                                AdManager.showInterstitialIronSource(DetailWallpaperActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial,
                                        AdConfig.backupAdsInterstitial, 0);
                                break;
                            case "STARTAPP":
                                AdManager.showInterstitialStartApp(DetailWallpaperActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial,
                                        AdConfig.backupAdsInterstitial, 0);
                                break;
                        }
                    }
                    catch (IOException e) {
                        // An IOException skips the interstitial and only reports the error.
                        Toast.makeText(DetailWallpaperActivity.this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            setLockHomeButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // Nothing to set until the image has loaded.
                    if (wallpaperView.getDrawable() == null) return;

                    // The dialog is shown before the thread starts so the user sees progress at
                    // once.
                    loadingDialog = new ProgressDialog(DetailWallpaperActivity.this);
                    loadingDialog.setMessage("Loading Progress...");
                    loadingDialog.show();

                    DownloadThread wallpaperLoaderThread = new DownloadThread(DetailWallpaperActivity.this, loadingDialog);
                    // start returns immediately; this handler does not wait for the thread.
                    wallpaperLoaderThread.start();

                }
            });

            setHomeButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Nothing to set until the image has loaded.
                    if (wallpaperView.getDrawable() == null) return;
                    // Uses the bitmap already shown in the view, so the home screen gets the image
                    // currently on display.
                    Bitmap b = ((BitmapDrawable) wallpaperView.getDrawable()).getBitmap();
                    try {
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                        // The home-screen setter is called only on API 24 (N) and above.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            HomeScreenWallpaperSetter.setHomeScreen(wallpaperManager, b);
                        }
                        Toast.makeText(DetailWallpaperActivity.this, "Wallpaper set Home Screen", Toast.LENGTH_SHORT).show();

                        // Same network switch as the other actions, reached only if the set did
                        // not throw.
                        switch (AdConfig.selectMainAds) {
                            case "ADMOB":
                                AdManager.showInterstitialAdmob(DetailWallpaperActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial,
                                        AdConfig.backupAdsInterstitial, 0,
                                        AdConfig.highPayingKeyword1, AdConfig.highPayingKeyword2, AdConfig.highPayingKeyword3, AdConfig.highPayingKeyword4, AdConfig.highPayingKeyword5);
                                break;
                            case "APPLOVIN-D":
                                AdManager.showInterstitialApplovinD(DetailWallpaperActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial,
                                        AdConfig.backupAdsInterstitial, 0);
                                break;
                            case "APPLOVIN-M":
                                AdManager.showInterstitialApplovinM(DetailWallpaperActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial,
                                        AdConfig.backupAdsInterstitial, 0);
                                break;
                            case "IRON":
                                AdManager.showInterstitialIronSource(DetailWallpaperActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial,
                                        AdConfig.backupAdsInterstitial, 0);
                                break;
                            case "STARTAPP":
                                AdManager.showInterstitialStartApp(DetailWallpaperActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial,
                                        AdConfig.backupAdsInterstitial, 0);
                                break;
                        }
                    }
                    catch (IOException e) {
                        // On failure the interstitial is skipped and only the error toast appears.
                        Toast.makeText(DetailWallpaperActivity.this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
                    }
                }
            });




        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               // Only a tag equal to "gray", ignoring case, adds the item; any other tag removes
               // it. The tag and icon are then flipped to match.
               if(favoriteButton.getTag().toString().equalsIgnoreCase("gray")) {
                    // Uses the current position, so after paging this acts on the displayed
                    // wallpaper, not the one captured at startup.
                    favoritesStore.addFavorite(DetailWallpaperActivity.this, WallpaperRepository.wallpapers.get(position));
                    favoriteButton.setTag("red");
                    favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                } else {
                    favoritesStore.removeFavorite(DetailWallpaperActivity.this, WallpaperRepository.wallpapers.get(position));
                    favoriteButton.setTag("gray");
                    favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                }
            }
        });

        // Container the banner loader fills.
        adsLayout = (RelativeLayout) findViewById(R.id.layAds);

        // The banner comes from the configured main network. STARTAPP receives only the backup
        // banner id, and a string that matches no case loads no banner.
        switch (AdConfig.selectMainAds) {
            case "ADMOB":
                BannerAdLoader.loadBannerAdmob(DetailWallpaperActivity.this, adsLayout, AdConfig.selectBackupAds, AdConfig.mainAdsBanner,
                        AdConfig.backupAdsBanner, AdConfig.highPayingKeyword1, AdConfig.highPayingKeyword2, AdConfig.highPayingKeyword3, AdConfig.highPayingKeyword4, AdConfig.highPayingKeyword5);
                break;
            case "APPLOVIN-D":
                BannerAdLoader.loadBannerApplovinD(DetailWallpaperActivity.this, adsLayout, AdConfig.selectBackupAds, AdConfig.mainAdsBanner, AdConfig.backupAdsBanner);
                break;
            case "APPLOVIN-M":
                BannerAdLoader.loadBannerApplovinM(DetailWallpaperActivity.this, adsLayout, AdConfig.selectBackupAds, AdConfig.mainAdsBanner, AdConfig.backupAdsBanner);
                break;
            case "IRON":
                BannerAdLoader.loadBannerIronSource(DetailWallpaperActivity.this, adsLayout, AdConfig.selectBackupAds,
                        AdConfig.mainAdsBanner, AdConfig.backupAdsBanner);
                break;
            case "STARTAPP":
                BannerAdLoader.loadBannerStartApp(DetailWallpaperActivity.this, adsLayout, AdConfig.selectBackupAds, AdConfig.backupAdsBanner);
                break;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Stored under the same key that onCreate reads back.
        savedInstanceState.putInt("position", position);
        // The recreated activity reads the launch intent first, so it carries the position paged to.
        getIntent().putExtra("position", position);
    }

    /**
     * finish is called directly instead of super.onBackPressed.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * Overrides the Context method of the same name. It stretches the bitmap independently on each
     * axis to the launcher's desired minimum size, then applies it to the home screen and shows an
     * interstitial.
     */
    @Override
    public final void setWallpaper(Bitmap bitmap) {
        int wallWidth = getWallpaperDesiredMinimumWidth();
        int wallHeight = getWallpaperDesiredMinimumHeight();
        try {
            Bitmap outBitmap;
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
            float originalWidth = bitmap.getWidth();
            float originalHeight = bitmap.getHeight();
            Matrix matrix = new Matrix();
            // The two scale factors are computed separately, so the aspect ratio is not kept. For
            // a 1080x1920 bitmap and a desired 2160x1920, scaleX is 2 and scaleY is 1, giving a
            // 2160x1920 result.
            float scaleX = ((float) wallWidth) / originalWidth;
            float scaleY = ((float) wallHeight) / originalHeight;
            matrix.postScale(scaleX, scaleY);
            // Applies the matrix to the whole source rectangle; filter false means no bilinear
            // smoothing while scaling.
            outBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) originalWidth, (int) originalHeight, matrix, false);
            // Below API 24 the scaled bitmap is built but not applied, and no toast or
            // interstitial follows.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                HomeScreenWallpaperSetter.setHomeScreen(wallpaperManager, outBitmap);

                Toast.makeText(DetailWallpaperActivity.this, "Wallpaper set Home Screen", Toast.LENGTH_SHORT).show();

                switch (AdConfig.selectMainAds) {
                    case "ADMOB":
                        AdManager.showInterstitialAdmob(DetailWallpaperActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial,
                                AdConfig.backupAdsInterstitial, 0,
                                AdConfig.highPayingKeyword1, AdConfig.highPayingKeyword2, AdConfig.highPayingKeyword3, AdConfig.highPayingKeyword4, AdConfig.highPayingKeyword5);
                        break;
                    case "APPLOVIN-D":
                        AdManager.showInterstitialApplovinD(DetailWallpaperActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial,
                                AdConfig.backupAdsInterstitial, 0);
                        break;
                    case "APPLOVIN-M":
                        AdManager.showInterstitialApplovinM(DetailWallpaperActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial,
                                AdConfig.backupAdsInterstitial, 0);
                        break;
                    case "IRON":
                        AdManager.showInterstitialIronSource(DetailWallpaperActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial,
                                AdConfig.backupAdsInterstitial, 0);
                        break;
                    case "STARTAPP":
                        AdManager.showInterstitialStartApp(DetailWallpaperActivity.this, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial,
                                AdConfig.backupAdsInterstitial, 0);
                        break;
                }
            }

        } catch (IOException e) {
            // On failure the stack trace is logged and the user sees an error toast; no
            // interstitial is shown.
            e.printStackTrace();
            Toast.makeText(DetailWallpaperActivity.this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
        }
    }

}
