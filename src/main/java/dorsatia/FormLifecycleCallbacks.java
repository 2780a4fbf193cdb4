/*
 * Application-wide activity callbacks held for one shown form: only the destruction of the
 * activity it was created with dismisses the form, and every other callback does nothing.
 */
package dorsatia;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Dismisses a shown consent form when the activity under it is destroyed.
 */
public final class FormLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ConsentFormImpl form;
    public final Activity activity;

    public FormLifecycleCallbacks(ConsentFormImpl form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        // Compared by identity because the application reports every activity's lifecycle to the
        // same callbacks.
        if (destroyed == activity) {
            form.dismiss();
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity a) {}

    @Override
    public void onActivityResumed(Activity a) {}

    @Override
    public void onActivityPaused(Activity a) {}

    @Override
    public void onActivityStopped(Activity a) {}

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {}
}
