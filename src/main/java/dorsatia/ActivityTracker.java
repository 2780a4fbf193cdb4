package dorsatia;

import android.app.Activity;

/**
 * The activity a consent form is shown over.
 */
public final class ActivityTracker {
    public Activity activity;
}
