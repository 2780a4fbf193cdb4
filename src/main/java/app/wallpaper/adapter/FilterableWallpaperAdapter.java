/*
 * Shows wallpapers as title-and-picture rows whose shown set WallpaperFilter can narrow. allItems
 * keeps the full list given to the constructor. The static visibleItems holds the rows currently
 * shown, and both the count and the bind read it. WallpaperFilter replaces visibleItems and calls
 * notifyDataSetChanged. Each row's tap goes to a WallpaperClickListener holding this adapter and
 * the row position.
 */
package app.wallpaper.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.agcwallpaper.lionwallpaper.R;

import java.util.ArrayList;

import model.WallpaperItem;
import com.squareup.picasso.Picasso;

public final class FilterableWallpaperAdapter extends RecyclerView.Adapter {
    public final ArrayList<WallpaperItem> allItems;
    /**
     * Static and shared by all instances. The constructor points it at the same list object as
     * allItems, so until a filter runs the two are one list.
     */
    public static ArrayList<WallpaperItem> visibleItems;
    public final Context context;

    public FilterableWallpaperAdapter(Context context, ArrayList<WallpaperItem> items) {
        this.allItems = items;
        this.visibleItems = items;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_wallpaper, parent, false);
        return new FilterableHolder(v);
    }

    @Override
    public final int getItemCount() {
        // Counts visibleItems, not allItems, so the count shrinks when a filter narrows the shown
        // set.
        return visibleItems.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return 1 ;
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) final int position) {
        FilterableHolder wallpaperHolder = (FilterableHolder) holder;
        if (wallpaperHolder instanceof FilterableHolder) {
            WallpaperItem wallpaper = visibleItems.get(position);
            wallpaperHolder.titleView.setText(wallpaper.title);


            // Picasso loads asynchronously into the recycled ImageView, with no callback.
            Picasso.get().load(wallpaper.imageUrl).into(wallpaperHolder.imageView, null);
            // The listener keeps the index into visibleItems as it was when this row was bound.
            wallpaperHolder.container.setOnClickListener(new WallpaperClickListener(this, position));
        }
    }

    public final class FilterableHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public RelativeLayout container;

        public FilterableHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.username);
            imageView = (ImageView) itemView.findViewById(com.applovin.mediation.R.id.imageView);
            container = (RelativeLayout) itemView.findViewById(R.id.linearLayout);
        }
    }
}
