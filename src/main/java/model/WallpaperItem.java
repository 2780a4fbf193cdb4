package model;

import java.util.Objects;

/**
 * One wallpaper from the "Data" array. Favorites are stored as JSON of these fields, and two
 * items are the same wallpaper when all three fields match.
 */
public final class WallpaperItem {
    public int id;
    public String title;
    public String imageUrl;

    public WallpaperItem(int id, String title, String imageUrl) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof WallpaperItem)) {
            return false;
        }
        WallpaperItem item = (WallpaperItem) other;
        return id == item.id && Objects.equals(title, item.title) && Objects.equals(imageUrl, item.imageUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, imageUrl);
    }
}
