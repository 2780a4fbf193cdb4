/*
 * Dismiss listener that restarts the consent flow: showForm builds and loads a new form for the
 * stored activity through ConsentFormHelper.
 */
package ads;

import android.app.Activity;

import consent.FormDismissListener;

public final class ConsentFormRetry implements FormDismissListener {
    public final Activity activity;

    public ConsentFormRetry(Activity activity) {
        this.activity = activity;
    }

    @Override public final void showForm() {
        ConsentFormHelper.showConsentForm(this.activity);
    }
}
