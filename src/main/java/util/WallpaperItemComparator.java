/*
 * Compares titles with compareToIgnoreCase, so "lion" and "Lion" are equal; a null title throws.
 */
package util;

import java.util.Comparator;

import model.WallpaperItem;

/**
 * Orders wallpapers by title, ignoring case.
 */
public final class WallpaperItemComparator implements Comparator<WallpaperItem> {
    @Override
    public int compare(WallpaperItem first, WallpaperItem second) {
        return first.title.compareToIgnoreCase(second.title);
    }
}
