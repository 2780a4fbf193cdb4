/*
 * Assembles a new ServiceHub on each get. It combines values drawn from injected sources with the
 * main-thread handler and executor held in static MainThread fields, which must be set before get
 * runs.
 */
package dorsatia;

import android.app.Application;
import android.os.Handler;

import adsinternal.UserSettings;

import measurement.Checks;

public final class ServiceFactory implements InstanceFactory<ServiceHub> {
    public final InstanceSource<Application> application;
    public final InstanceSource<AppComponents> appComponents;
    public final InstanceSource<AppEventBus> eventBus;
    /**
     * Supplies the TaskExecutor passed as the last ServiceHub argument.
     */
    public final InstanceSource<TaskExecutor> networkMonitor;
    public final InstanceSource<LocalStorage> storage;
    public final InstanceSource<UserSettings> userSettings;

    @Override
    public final ServiceHub get() {
        Application app = this.application.get();
        AppComponents components = this.appComponents.get();
        // Both main-thread objects are read from static fields and passed through Checks.check
        // before use.
        Handler handler = MainThread.handler;
        Checks.check(handler);
        MainExecutor mainExecutor = MainThread.executor;
        Checks.check(mainExecutor);
        // Arguments go in this order: user settings before storage, and the executor from
        // networkMonitor last.
        return new ServiceHub(app, components, handler, mainExecutor, this.eventBus.get(), ((UserSettingsSource) this.userSettings).get(), this.storage.get(), this.networkMonitor.get());
    }

    /**
     * The settings source is kept as UserSettingsSource so the cast in get holds.
     */
    public ServiceFactory(ApplicationSource applicationSource, InstanceSource componentsSource, InstanceSource eventBusSource, UserSettingsSource settingsSource, InstanceSource storageSource, InstanceSource monitorSource) {
        this.application = applicationSource;
        this.appComponents = componentsSource;
        this.eventBus = eventBusSource;
        this.userSettings = settingsSource;
        this.storage = storageSource;
        this.networkMonitor = monitorSource;
    }
}
