package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in a method signature;
 * SDK 35 lacks it, so the shadow cannot load without this empty placeholder (test class path only).
 */
public final class WallpaperDescription {
}
