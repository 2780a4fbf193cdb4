/*
 * Builds request settings from the application and hands them, with the activity and options, to a
 * RequestTask that produces the AdRequestConfig.
 */
package dorsatia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

import settings.RequestOptions;
import settings.RequestSettings;

public final class PermissionRequester {
   public final Application application;
   public final TaskExecutor executor;
   public final ResourceLoader loader;

   public PermissionRequester(Application application, ResourceLoader loader, TaskExecutor executor) {
      this.application = application;
      this.loader = loader;
      this.executor = executor;
   }

   public final AdRequestConfig requestPermissions(Activity activity, RequestOptions options) throws RequestException {
      RequestSettings.Builder builder = new RequestSettings.Builder(this.application);
      Context context = builder.context;
      ArrayList ids = builder.ids;
      // The flag is true on an emulator, or when the builder's id list contains this device's
      // hashed id; RequestTask.run may then throw RequestException.
      boolean matches = DeviceInfo.isEmulator() || ids.contains(DeviceInfo.hashedId(context));
      RequestSettings settings = new RequestSettings(matches, builder);
      return RequestTask.run(new RequestTask(this, activity, settings, options));
   }
}
