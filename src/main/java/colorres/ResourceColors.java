/*
 * Resolves drawables and colour state lists for a context. Colour state lists are first looked up
 * in a shared cache keyed by the Resources and Theme pair. A resource that is not a plain colour
 * int is inflated from XML and cached. Only when that yields nothing is the framework asked
 * directly. The cache map, its lock and the per-thread TypedValue all live in ResourceCache and
 * are shared with every other user of that class.
 */
package colorres;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.res.ColorStateListInflaterCompat;

import rescompat.ResourceCache;

@SuppressLint({"RestrictedAPI"})
public final class ResourceColors
{
    // Delegates entirely to the AppCompat resource manager singleton.
    public static Drawable getDrawable(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ResourceCache.Key key = new ResourceCache.Key(resources, theme);
        Object lock = ResourceCache.cacheLock;
        synchronized (lock) {
            SparseArray<ResourceCache.Entry> entries = ResourceCache.colorCache.get(key);
            if (entries != null && entries.size() > 0) {
                ResourceCache.Entry entry = entries.get(resId);
                if (entry != null) {
                    // An entry is valid only for the configuration it was inflated under, so after
                    // a rotation or locale change it is dropped and the list is built again below.
                    if (entry.configuration.equals(resources.getConfiguration())) {
                        return entry.value;
                    }
                    entries.remove(resId);
                }
            }
        }
        // The TypedValue is reused per thread to avoid allocating on every call. It is filled
        // outside the lock, so each thread needs its own.
        ThreadLocal<TypedValue> threadLocal = ResourceCache.typedValues;
        TypedValue typedValue = threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        resources.getValue(resId, typedValue, true);
        int type = typedValue.type;
        ColorStateList colorStateList = null;
        boolean isColorValue = false;
        // Plain colour ints skip XML inflation and go straight to the framework.
        if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
            isColorValue = true;
        }
        if (!isColorValue) {
            // An inflation failure is logged and leaves colorStateList null, which sends the call
            // to the framework fallback below instead of throwing.
            XmlResourceParser xml = resources.getXml(resId);
            try {
                colorStateList = ColorStateListInflaterCompat.createFromXml(resources, xml, theme);
            } catch (Exception e) {
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }
        // Only lists inflated here are cached, and framework results are returned uncached. The
        // entry records the current configuration, which the check above compares against on later
        // calls.
        if (colorStateList != null) {
            synchronized (lock) {
                SparseArray<ResourceCache.Entry> cached = ResourceCache.colorCache.get(key);
                if (cached == null) {
                    cached = new SparseArray<>();
                    ResourceCache.colorCache.put(key, cached);
                }
                cached.append(resId, new ResourceCache.Entry(colorStateList, key.resources.getConfiguration()));
            }
            return colorStateList;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return resources.getColorStateList(resId, theme);
        } else {
            return resources.getColorStateList(resId);
        }
    }
}
