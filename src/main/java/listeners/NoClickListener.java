package listeners;

import android.content.DialogInterface;

/**
 * "No" in the exit dialog: stays in the app.
 */
public final class NoClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
