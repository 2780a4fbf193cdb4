/*
 * Handles the update check result. When an update is available and the flexible type is allowed,
 * it asks the activity's AppUpdateManager to start that flow from the activity.
 */
package listeners;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.zenmevex.randomimage.activity.MainActivity;

/**
 * Starts a flexible update, with request code 17326, when one is available.
 */
public final class UpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;

    public UpdateInfoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // Both conditions are needed; any other availability, or an update that allows only the
        // immediate type, does nothing.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 17326);
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only logged, and no retry follows.
                Log.e("UpdateInfoListener", "update flow", e);
            }
        }
    }
}
