/*
 * Shows a loaded consent form in a full-screen dialog when the stored consent status is 2. It
 * enforces one show per form and registers lifecycle callbacks on the application. It also sets a
 * ConsentFormRetry as the dismiss listener. When a show cannot go ahead, the retry builds a new
 * form through ConsentFormHelper.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import dorsatia.ConsentError;
import dorsatia.ConsentFormImpl;
import dorsatia.FormLifecycleCallbacks;

import consent.FormLoadedListener;

public final class ConsentFormListener implements FormLoadedListener {
    public final Activity activity;

    public ConsentFormListener(Activity activity) {
        this.activity = activity;
    }

    @Override public final void onFormLoaded(ConsentFormImpl form) {
        // Any other stored status, including the default 0 when the key is absent, leaves the
        // loaded form unshown.
        if (ConsentFormHelper.consentInformation.store.preferences.getInt("consent_status", 0) == 2) {
            ConsentFormRetry retry = new ConsentFormRetry(activity);
            if (Looper.myLooper() != Looper.getMainLooper())
                throw new IllegalStateException("Method must be call on main thread.");
            // The atomic swap lets only the first show of a form proceed; a repeat call builds an
            // error and asks for a fresh form instead.
            if (!form.showInvoked.compareAndSet(false, true)) {
                new ConsentError(3, "ConsentForm#show can only be invoked once.").build();
                retry.showForm();
            } else {
                FormLifecycleCallbacks lifecycleCallbacks = new FormLifecycleCallbacks(form, activity);
                form.application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                form.lifecycleCallbacks.set(lifecycleCallbacks);
                form.activityTracker.activity = activity;
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(form.webView);
                // The dialog cannot be closed with the back button; it closes only through the
                // form.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window == null) {
                    new ConsentError(3, "Activity with null windows is passed in.").build();
                    retry.showForm();
                } else {
                    // The web view fills the screen over a transparent background.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The retry is set as the dismiss listener, so the form's dismissal leads back
                    // to ConsentFormHelper.showConsentForm for the same activity.
                    form.dismissListener.set(retry);
                    dialog.show();
                    form.dialog = dialog;
                    // The event is sent to the web view only after the dialog is showing and
                    // stored on the form.
                    form.webView.dispatchEvent("UMP_messagePresented", "");
                }
            }
        }
    }
}
