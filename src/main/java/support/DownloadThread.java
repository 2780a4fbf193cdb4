package support;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;

import com.agcwallpaper.lionwallpaper.R;

import java.io.IOException;

import lockcompat.LockScreenWallpaperSetter;

/**
 * Sets the wallpaper on screen as both lock and home screen: the lock screen here on the
 * background thread, then the home screen through the activity's own setWallpaper on the main
 * thread, where the progress dialog is dismissed.
 */
public final class DownloadThread extends Thread {
    public final Activity activity;
    public final Dialog dialog;
    public final Bitmap bitmap;

    public DownloadThread(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        ImageView imageView = activity.findViewById(R.id.imageView3);
        this.bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
    }

    @Override
    public void run() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LockScreenWallpaperSetter.setLockScreen(WallpaperManager.getInstance(activity), bitmap);
            }
        } catch (IOException e) {
            Log.e("DownloadThread", "lock screen", e);
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    activity.setWallpaper(bitmap);
                } catch (IOException e) {
                    Log.e("DownloadThread", "home screen", e);
                }
                dialog.dismiss();
            }
        });
    }
}
