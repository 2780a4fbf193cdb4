package homecompat;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Sets a bitmap as the home screen wallpaper only (API 24 and later).
 */
public final class HomeScreenWallpaperSetter {
    public static void setHomeScreen(WallpaperManager wallpaperManager, Bitmap bitmap) throws IOException {
        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
    }
}
