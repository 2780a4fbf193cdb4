package measurement;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Values read from the settings provider at contentUri, misses kept as null; guarded by the class
 * lock. An observed change sets invalidated, and the next read drops every cached value.
 */
public final class SettingsCache {
    public static final Uri contentUri = Uri.parse("content://com.google.android.gsf.gservices");
    public static final AtomicBoolean invalidated = new AtomicBoolean();
    public static HashMap<String, String> values;
    public static Object version;
    public static final HashMap<String, Boolean> booleans = new HashMap<>();
    public static final HashMap<String, Integer> ints = new HashMap<>();
    public static final HashMap<String, Long> longs = new HashMap<>();
    public static final HashMap<String, Float> floats = new HashMap<>();
}
