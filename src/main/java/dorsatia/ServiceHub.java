/*
 * Handles messages from a form page: args are parsed as JSON, and on the "dismiss" action the
 * page's integer status is saved through the user settings before the host is dismissed. Any other
 * action is ignored.
 */
package dorsatia;

import android.app.Application;
import android.os.Handler;

import adsinternal.UserSettings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bridge of a consent form page: "dismiss" stores the consent status the page answered and
 * dismisses the form.
 */
public final class ServiceHub implements WebViewBridge {
    public final Application application;
    public final AppComponents components;
    public final Handler handler;
    public final MainExecutor mainExecutor;
    public final AppEventBus eventBus;
    public final UserSettings userSettings;
    public final LocalStorage storage;
    public final TaskExecutor networkMonitor;

    public ServiceHub(Application application, AppComponents components, Handler handler, MainExecutor mainExecutor, AppEventBus eventBus,
                      UserSettings userSettings, LocalStorage storage, TaskExecutor networkMonitor) {
        this.application = application;
        this.components = components;
        this.handler = handler;
        this.mainExecutor = mainExecutor;
        this.eventBus = eventBus;
        this.userSettings = userSettings;
        this.storage = storage;
        this.networkMonitor = networkMonitor;
    }

    @Override
    public void onPageMessage(FormHost host, String action, String args) {
        try {
            // Parsed before the action is checked, so malformed args are logged even for actions
            // that would be ignored.
            JSONObject json = new JSONObject(args);
            if (action.equals("dismiss")) {
                // Saved before dismiss, so the status is stored by the time the dismiss listener
                // runs. A missing or non-integer status throws JSONException and the form stays
                // open.
                userSettings.setConsentStatus(json.getInt("status"));
                host.dismiss();
            }
        } catch (JSONException e) {
            // build() only logs the error at warning level; no listener is told.
            new ConsentError(1, "Bad message from the form page: " + args).build();
        }
    }
}
