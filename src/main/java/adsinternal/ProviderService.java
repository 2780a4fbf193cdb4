package adsinternal;

import dorsatia.AppEventBus;
import dorsatia.TaskExecutor;

/**
 * The service ad providers are handed, over the consent store's settings.
 */
public final class ProviderService {
    public final AppEventBus eventBus;
    public final UserSettings settings;
    public final TaskExecutor executor;

    public ProviderService(AppEventBus eventBus, UserSettings settings, TaskExecutor executor) {
        this.eventBus = eventBus;
        this.settings = settings;
        this.executor = executor;
    }
}
