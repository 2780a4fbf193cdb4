/*
 * Narrows FilterableWallpaperAdapter's shown rows to items whose title or image URL contains the
 * query, ignoring case. It does this by replacing the static visibleItems and refreshing the
 * adapter.
 */
package app.wallpaper.adapter;

import android.widget.Filter;

import java.util.ArrayList;

import model.WallpaperItem;

public final class WallpaperFilter extends Filter {
    public final FilterableWallpaperAdapter adapter;

    public WallpaperFilter(FilterableWallpaperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence charsequence) {
        // An empty query restores the full allItems list.
        String query = charsequence.toString().toLowerCase();
        if (query.isEmpty()) {
            FilterableWallpaperAdapter.visibleItems = adapter.allItems;
        } else {
            ArrayList<WallpaperItem> filteredItems = new ArrayList<>();
            // Each non-empty query is matched against allItems, so a changed query widens again.
            for (WallpaperItem item : adapter.allItems) {
                // For example, "Lion" becomes "lion" and matches a title "Snow Lion". The URL is
                // searched too, so a term in the path also matches. Both fields must be non-null.
                if (item.imageUrl.toLowerCase().contains(query)
                        || item.title.toLowerCase().contains(query)) {
                    filteredItems.add(item);
                }
            }
            FilterableWallpaperAdapter.visibleItems = filteredItems;
        }

        FilterResults results = new FilterResults();
        results.values = FilterableWallpaperAdapter.visibleItems;
        return results;
    }

    @Override
    public final void publishResults(CharSequence charsequence, FilterResults results) {
        // Filter calls publishResults on the UI thread after performFiltering returns; it sets the
        // same list again and then triggers the redraw.
        FilterableWallpaperAdapter.visibleItems = (ArrayList<WallpaperItem>) results.values;
        // notifyDataSetChanged rebinds every row, so the positions given to new click listeners
        // refer to the new list.
        adapter.notifyDataSetChanged();
    }
}
