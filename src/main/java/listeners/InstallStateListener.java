/*
 * Relays Play Core install-state updates to MainActivity. Only the DOWNLOADED status matters here,
 * and it hands control to the activity's update snackbar.
 */
package listeners;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.zenmevex.randomimage.activity.MainActivity;

/**
 * Offers a restart once a flexible update has been downloaded.
 */
public final class InstallStateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // Other statuses, such as downloading, installing or failed, fall through with no action.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar();
        }
    }
}
