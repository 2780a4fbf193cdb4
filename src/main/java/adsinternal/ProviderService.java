package adsinternal;

import dorsatia.AppEventBus;
import dorsatia.TaskExecutor;

/**
 * Tells ad providers the stored consent status, and records each query on the event bus.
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

    public int consentStatus() {
        eventBus.post("consent_status");
        return settings.getConsentStatus();
    }
}
