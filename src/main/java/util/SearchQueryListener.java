/*
 * Runs a new WallpaperFilter over CategoryActivity's adapter on every change of the search text.
 */
package util;

import androidx.appcompat.widget.SearchView;

import app.wallpaper.adapter.WallpaperFilter;

import com.zenmevex.randomimage.activity.CategoryActivity;

/**
 * Filters CategoryActivity's grid as the search text changes.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final CategoryActivity activity;

    public SearchQueryListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView take its default action on submit.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        new WallpaperFilter(activity.adapter).filter(newText);
        // Returning true marks the change as handled.
        return true;
    }
}
