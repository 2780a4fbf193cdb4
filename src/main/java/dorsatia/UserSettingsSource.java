/*
 * Builds a new UserSettings over the consent store's preferences on each get().
 */
package dorsatia;

import adsinternal.UserSettings;

public final class UserSettingsSource implements InstanceSource<UserSettings> {
    public final TaskExecutor store;

    public UserSettingsSource(TaskExecutor store) {
        this.store = store;
    }

    @Override
    public UserSettings get() {
        return new UserSettings(store.preferences);
    }
}
