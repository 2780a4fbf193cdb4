package app.wallpaper.adapter;

import java.util.ArrayList;

import model.WallpaperItem;

/**
 * Every wallpaper of wallpaper.json's "Data" array, filled by the wallpapers tab.
 */
public final class WallpaperRepository {
    public static ArrayList<WallpaperItem> wallpapers = new ArrayList<>();
}
