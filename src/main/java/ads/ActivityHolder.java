package ads;

import android.app.Activity;

import consent.ConsentUpdateListener;

/**
 * Holds only the activity and adds no consent update behavior of its own.
 */
public final class ActivityHolder implements ConsentUpdateListener {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
