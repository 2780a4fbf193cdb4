package dorsatia;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The app's default SharedPreferences, where consent form pages write their values.
 */
public final class LocalStorage {
    public final Context context;

    public LocalStorage(Context context) {
        this.context = context;
    }

    public void write(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }
}
