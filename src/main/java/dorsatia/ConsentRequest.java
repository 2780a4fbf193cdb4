package dorsatia;

import android.app.Activity;

import consent.ConsentErrorListener;
import consent.ConsentUpdateListener;

import settings.RequestOptions;

/**
 * One consent information update, run on the request executor: the request goes to the consent
 * server, its answer's status is stored as consent_status and its form, if any, is handed to the
 * form loader; then a listener is told on the main thread.
 */
public final class ConsentRequest implements Runnable {
    public final ComponentState state;
    public final Activity activity;
    public final RequestOptions options;
    public final ConsentUpdateListener updateListener;
    public final ConsentErrorListener errorListener;

    public ConsentRequest(ComponentState state, Activity activity, RequestOptions options, ConsentUpdateListener updateListener,
                          ConsentErrorListener errorListener) {
        this.state = state;
        this.activity = activity;
        this.options = options;
        this.updateListener = updateListener;
        this.errorListener = errorListener;
    }

    @Override
    public void run() {
        try {
            PermissionRequester requester = state.requesterFactory.get();
            ResourceLoader.Answer answer = requester.loader.load(requester.requestPermissions(activity, options));
            state.store.preferences.edit().putInt("consent_status", answer.consentStatus).commit();
            state.formLoader.availableForm.set(answer.form);
            MainThread.executor.execute(new Runnable() {
                @Override
                public void run() {
                    updateListener.onConsentInfoUpdateSuccess();
                }
            });
        } catch (final RequestException e) {
            MainThread.executor.execute(new Runnable() {
                @Override
                public void run() {
                    errorListener.onConsentInfoUpdateFailure(e.error);
                }
            });
        }
    }
}
