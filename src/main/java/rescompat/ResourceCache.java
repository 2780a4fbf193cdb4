/*
 * Holds shared static state for colour state lists: a map from resources and theme to entries
 * keyed by int, plus a per-thread TypedValue.
 */
package rescompat;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Colour state lists inflated per resources and theme, each with the configuration it was built
 * under; guarded by cacheLock.
 */
public final class ResourceCache {
    public static final Object cacheLock = new Object();
    public static final Map<Key, SparseArray<Entry>> colorCache = new HashMap<>();
    /**
     * ThreadLocal gives each thread its own slot, so a TypedValue stored here is never shared
     * between threads.
     */
    public static final ThreadLocal<TypedValue> typedValues = new ThreadLocal<>();

    public static final class Key {
        public final Resources resources;
        public final Resources.Theme theme;

        public Key(Resources resources, Resources.Theme theme) {
            this.resources = resources;
            this.theme = theme;
        }

        @Override
        public boolean equals(Object other) {
            // The resources on this side must be non-null and equal to the other key's, while
            // either theme may be null.
            return other instanceof Key && resources.equals(((Key) other).resources) && Objects.equals(theme, ((Key) other).theme);
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares, so equal keys land together in the
            // HashMap.
            return Objects.hash(resources, theme);
        }
    }

    public static final class Entry {
        public final ColorStateList value;
        public final Configuration configuration;

        public Entry(ColorStateList value, Configuration configuration) {
            this.value = value;
            // A copy: the resources' own configuration object changes in place.
            this.configuration = new Configuration(configuration);
        }
    }
}
