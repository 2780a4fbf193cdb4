/*
 * Closes the given activity when the dialog button is pressed; the dialog and the button index are
 * not used.
 */
package listeners;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "Yes" in the exit dialog: leaves the app.
 */
public final class YesClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public YesClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
