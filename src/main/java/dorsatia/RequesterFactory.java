/*
 * Builds a fresh PermissionRequester on each get from application, resource loader and executor
 * sources.
 */
package dorsatia;

import android.app.Application;

public final class RequesterFactory implements InstanceFactory<PermissionRequester> {
   public final InstanceSource<Application> application;
   public final InstanceSource<TaskExecutor> executor;
   public final InstanceSource<ResourceLoader> loaderProvider;

   @Override
   public final PermissionRequester get() {
      // The loader comes second to match the PermissionRequester constructor. Its source is cast
      // back to ResourceLoaderSource, which the constructor's parameter type guarantees.
      return new PermissionRequester(this.application.get(), ((ResourceLoaderSource)this.loaderProvider).get(), this.executor.get());
   }

   public RequesterFactory(ApplicationSource application, ResourceLoaderSource loaderProvider, InstanceSource executor) {
      this.application = application;
      this.loaderProvider = loaderProvider;
      this.executor = executor;
   }
}
