package adsinternal;

import android.content.SharedPreferences;

/**
 * The user's consent status, as kept in the consent store.
 */
public final class UserSettings {
    public final SharedPreferences preferences;

    public UserSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void setConsentStatus(int status) {
        preferences.edit().putInt("consent_status", status).commit();
    }
}
