/*
 * Builds a new ProviderService on each get from an event bus, user settings and a task executor
 * drawn from injected sources.
 */
package dorsatia;

import adsinternal.ProviderService;
import adsinternal.UserSettings;

public final class ProviderFactory implements InstanceFactory<ProviderService> {
   public final InstanceSource<TaskExecutor> executor;
   public final InstanceSource<AppEventBus> sourceProvider;
   public final InstanceSource<UserSettings> settings;

   @Override
   public final ProviderService get() {
      // The settings source is cast back to UserSettingsSource, which the constructor's parameter
      // type guarantees.
      return new ProviderService(this.sourceProvider.get(), ((UserSettingsSource)this.settings).get(), this.executor.get());
   }

   public ProviderFactory(InstanceSource sourceProvider, UserSettingsSource settings, InstanceSource executor) {
      this.sourceProvider = sourceProvider;
      this.settings = settings;
      this.executor = executor;
   }
}
