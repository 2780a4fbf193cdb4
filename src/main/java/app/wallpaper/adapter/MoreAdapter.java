/*
 * Lists other items as title-and-picture rows. A tap on a row hands the item's link to whichever
 * app handles a VIEW intent for it. Items live in a static list that the constructor replaces, so
 * every instance shows the list given most recently.
 */
package app.wallpaper.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.agcwallpaper.lionwallpaper.R;

import java.util.List;

import model.MoreItem;
import com.squareup.picasso.Picasso;

public final class MoreAdapter extends RecyclerView.Adapter {
    public Context context;
    public static List<MoreItem> items;

    public MoreAdapter(Context context, List<MoreItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType is not overridden, so RecyclerView's default of 0 applies and every row
        // is inflated from list_more; the progress layout only serves other view types.
        if (viewType==0)
        {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_more, parent, false);
            return new MoreHolder(v);
        }else
        {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false);
            return new LoadingHolder(v);
        }
    }

    @Override
    public final int getItemCount() {
        // items must be non-null here, because size() is called on it directly.
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MoreHolder) {
            // more is captured at bind time, so a tap opens the link of the item that was bound,
            // even if the static list changes later.
            final MoreItem more = items.get(position);
            MoreHolder moreHolder = (MoreHolder) holder;
            moreHolder.titleView.setText(more.title);

            Picasso.get().load(more.imageUrl).into(moreHolder.imageView, null);

            moreHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Uri.parse does not validate the link, and if no installed app handles the
                    // resulting intent, startActivity throws ActivityNotFoundException.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(more.link)));
                }
            });
        }
    }

    public final class MoreHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public RelativeLayout container;

        public MoreHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.username);
            imageView = (ImageView) itemView.findViewById(com.applovin.mediation.R.id.imageView);
            container = (RelativeLayout) itemView.findViewById(R.id.linearLayout);
        }
    }

    public static final class LoadingHolder extends RecyclerView.ViewHolder {

        public LoadingHolder(View itemView) {
            super(itemView);
        }
    }
}
