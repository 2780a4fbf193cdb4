package dorsatia;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

/**
 * Facts about this device that a consent request carries.
 */
public final class DeviceInfo {
    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86") || "google_sdk".equals(Build.PRODUCT);
    }

    /**
     * MD5 of the upper-case Android id, the form test devices are listed in.
     */
    public static String hashedId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return HashProvider.hashString(androidId == null ? "emulator" : androidId).toUpperCase(Locale.US);
    }
}
