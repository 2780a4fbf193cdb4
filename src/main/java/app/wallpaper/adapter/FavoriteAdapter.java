/*
 * Shows the stored favorite wallpapers as rows of title, picture and heart button. The list is
 * held in a static field, so every instance, and any code reading FavoriteAdapter.favorites, sees
 * the list given to the latest constructor. Binding a row loads the list kept by FavoriteStore and
 * sets the heart from it. Tapping the heart adds or removes the item through FavoriteStore and
 * flips the heart. Tapping the row opens the detail screen with the row's position, then asks
 * AdManager for an interstitial from the network named in AdConfig.
 */
package app.wallpaper.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;

import com.agcwallpaper.lionwallpaper.R;
import com.zenmevex.randomimage.activity.DetailWallpaperFavoriteActivity;

import java.util.ArrayList;
import java.util.List;

import config.AdConfig;

import model.WallpaperItem;
import com.squareup.picasso.Picasso;

public final class FavoriteAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Static, so the constructor's assignment replaces the list for all instances; a null list
     * makes getItemCount return 0.
     */
    public static List<WallpaperItem> favorites;

    public FavoriteStore favoriteStore;


    /**
     * The Activity is kept as a plain Context and later cast back to Activity for the ad calls, so
     * those casts hold for adapters built through this constructor.
     */
    public FavoriteAdapter(Activity context, List<WallpaperItem> favorites) {
        this.favorites = favorites;
        this.context = context;
        favoriteStore = new FavoriteStore();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns 1 for every position, so rows are inflated from list_favorite
        // and bound as FavoriteHolder.
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_favorite, parent, false);
            return new FavoriteHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false);
            return new ProgressHolder(v);
        }
    }

    @Override
    public final int getItemCount() {
        return favorites != null ? favorites.size() : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        return 1 ;
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) final int position) {
        if (holder instanceof FavoriteHolder) {
            // The position indexes the static list, which must still hold that index here and
            // again when the heart listener reads it at tap time.
            WallpaperItem wallpaper = favorites.get(position);
            FavoriteHolder wallpaperHolder = (FavoriteHolder) holder;
            wallpaperHolder.titleView.setText(wallpaper.title);
            // Picasso loads the image asynchronously into the recycled ImageView; the null
            // callback means nothing runs on success or error.
            Picasso.get().load(wallpaper.imageUrl).into(wallpaperHolder.imageView, null);

            wallpaperHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The detail screen receives only the index into the favorites list, not the
                    // item itself.
                    final Intent i = new Intent(context, DetailWallpaperFavoriteActivity.class);
                    i.putExtra("position", position);
                    context.startActivity(i);

                    // A switch on a String throws NullPointerException when selectMainAds is null,
                    // and a value matching no case shows no ad. Each ad call gets the backup
                    // network, both interstitial units and the interval from AdConfig; ADMOB also
                    // gets five keyword values.
                    switch (AdConfig.selectMainAds) {
                        case "STARTAPP":
                            AdManager.showInterstitialStartApp((Activity) context, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, AdConfig.intervalInterstitial);
                            break;
                        case "IRON":
                            AdManager.showInterstitialIronSource((Activity) context, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, AdConfig.intervalInterstitial);
                            break;
                        case "MOPUB":
                            {
                                // no ad is shown for this network
                                break;
                            }
                        case "APPLOVIN-M":
                            AdManager.showInterstitialApplovinM((Activity) context, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, AdConfig.intervalInterstitial);
                            break;
                        case "APPLOVIN-D":
                            AdManager.showInterstitialApplovinD((Activity) context, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, AdConfig.intervalInterstitial);
                            break;
                        case "ADMOB":
                            AdManager.showInterstitialAdmob((Activity) context, AdConfig.selectBackupAds, AdConfig.mainAdsInterstitial, AdConfig.backupAdsInterstitial, AdConfig.intervalInterstitial, AdConfig.highPayingKeyword1, AdConfig.highPayingKeyword2, AdConfig.highPayingKeyword3, AdConfig.highPayingKeyword4, AdConfig.highPayingKeyword5);
                            break;
                    }

                }
            });

            wallpaperHolder.favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The tag set at the end of onBindViewHolder records the state. "gray", in any
                    // letter case, means not stored, so the tap adds the item and sets "red"; any
                    // other tag removes it. getTag() must be non-null, which holds once a bind has
                    // run.
                    if (wallpaperHolder.favoriteButton.getTag().toString().equalsIgnoreCase("gray")) {
                        // FavoriteStore reloads, changes and rewrites the whole saved list. The
                        // item is taken from the list at tap time through the captured position,
                        // not from the item that was bound.
                        favoriteStore.addFavorite(context,  favorites.get(position));
                        wallpaperHolder.favoriteButton.setTag("red");
                        wallpaperHolder.favoriteButton.setBackground(context.getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                    } else {
                        favoriteStore.removeFavorite(context, favorites.get(position));
                        wallpaperHolder.favoriteButton.setTag("gray");
                        wallpaperHolder.favoriteButton.setBackground(context.getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                    }
                }
            });
            // The heart state comes from storage rather than from the shown list, so it matches
            // what FavoriteStore holds. A null stored list, meaning nothing was ever saved, leaves
            // the heart gray. The match uses WallpaperItem.equals.
            boolean isFavorite = false;

            ArrayList<WallpaperItem> fav = favoriteStore.loadFavorites(context);

            if (fav != null) {
                for (WallpaperItem wallpaperItem : fav) {
                    if (wallpaperItem.equals(wallpaper)) {
                        isFavorite = true;
                        break;
                    }
                }
            }
            // The tag and drawable are set together, so the next tap reads the same state the user
            // sees.
            if (isFavorite) {
                wallpaperHolder.favoriteButton.setBackground(context.getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                wallpaperHolder.favoriteButton.setTag("red");
            } else {
                wallpaperHolder.favoriteButton.setBackground(context.getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                wallpaperHolder.favoriteButton.setTag("gray");
            }
        }
    }


    public final class FavoriteHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public RelativeLayout container;
        public Button favoriteButton;

        public FavoriteHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.username);
            imageView = (ImageView) itemView.findViewById(com.applovin.mediation.R.id.imageView);
            // The RelativeLayout takes the open-detail tap, while this separate button takes the
            // favorite tap.
            container = (RelativeLayout) itemView.findViewById(R.id.linearLayout);
            favoriteButton = (Button) itemView.findViewById(R.id.imageView5);
        }
    }

    public static final class ProgressHolder extends RecyclerView.ViewHolder {

        public ProgressHolder(View itemView) {
            super(itemView);
        }
    }
}
