/*
 * Reads the activity's update manager at click time, so that field must be set before the action
 * can be clicked.
 */
package listeners;

import android.view.View;

import com.zenmevex.randomimage.activity.MainActivity;

/**
 * RESTART on the update snackbar: installs the downloaded update.
 */
public final class RestartActionListener implements View.OnClickListener {
    public final MainActivity activity;

    public RestartActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.appUpdateManager.completeUpdate();
    }
}
