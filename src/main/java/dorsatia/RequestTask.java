package dorsatia;

import android.app.Activity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import settings.RequestOptions;
import settings.RequestSettings;

/**
 * Builds the consent request for an activity from the request options and debug settings.
 */
public final class RequestTask {
    public final PermissionRequester requester;
    public final Activity activity;
    public final RequestSettings settings;
    public final RequestOptions options;

    public RequestTask(PermissionRequester requester, Activity activity, RequestSettings settings, RequestOptions options) {
        this.requester = requester;
        this.activity = activity;
        this.settings = settings;
        this.options = options;
    }

    /**
     * The request names the app, tells whether this is a test device, carries the under-age tag
     * and, in its extras, the device's country and the stored consent status.
     */
    public static AdRequestConfig run(RequestTask task) throws RequestException {
        AdRequestConfig config = new AdRequestConfig();
        config.name = task.requester.application.getPackageName();
        config.enabled = task.settings.testDevice;
        config.active = task.options.underAgeOfConsent;
        Map<String, String> extras = new HashMap<>();
        extras.put("country", Locale.getDefault().getCountry());
        extras.put("consent_status", String.valueOf(task.requester.executor.preferences.getInt("consent_status", 0)));
        config.extras = extras;
        return config;
    }
}
