package app.wallpaper.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.agcwallpaper.lionwallpaper.R;
import com.zenmevex.randomimage.activity.CategoryActivity;

import java.util.ArrayList;

import model.CategoryItem;
import com.squareup.picasso.Picasso;

/**
 * Adapter for category tiles. selectedName is static; each adapter keeps its own list, not
 * whichever list was passed to the most recent constructor.
 */
public final class WallpaperAdapter extends RecyclerView.Adapter {
    public Context context;
    public static String selectedName;
    public ArrayList<CategoryItem> categories;

    public WallpaperAdapter(Context context, ArrayList<CategoryItem> categories) {
        // Assigning through this writes this adapter's own field, so it does not replace the list of other
        // instances.
        this.categories = categories;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_wallpaper, parent, false);
        return new WallpaperHolder(v);
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) final int position) {
        if (holder instanceof WallpaperHolder) {
            // The position indexes this adapter's list, which must not shrink between the count and
            // this bind.
            CategoryItem category = categories.get(position);
            WallpaperHolder categoryHolder = (WallpaperHolder) holder;
            categoryHolder.titleView.setText(category.title);

            Picasso.get().load(category.imageUrl).into(categoryHolder.imageView, null);

            categoryHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The title is stored before the activity starts, so it is already set when
                    // CategoryActivity is launched.
                    selectedName=categories.get(position).title;

                    Intent i = new Intent(context, CategoryActivity.class);
                    // The position captured when the row was bound is sent as the extra.
                    i.putExtra("position", position);
                    context.startActivity(i);

                }
            });
        }
    }

    public final class WallpaperHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;

        public WallpaperHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.username);
            imageView = (ImageView) itemView.findViewById(com.applovin.mediation.R.id.imageView);
        }
    }
}
