package ads;

import android.app.Activity;

import consent.ConsentUpdateListener;

/**
 * Holds the activity; once the consent information is updated, it loads the consent form.
 */
public final class ActivityHolder implements ConsentUpdateListener {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentFormHelper.showConsentForm(activity);
    }
}
