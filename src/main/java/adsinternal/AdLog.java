/*
 * Sends warnings and errors, with any throwable, to the Android log under the tag "Ads".
 */
package adsinternal;

import android.util.Log;

/**
 * The ads log.
 */
public final class AdLog {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void warn(String message) {
        Log.w("Ads", message);
    }
}
