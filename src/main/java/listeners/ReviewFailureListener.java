package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.zenmevex.randomimage.activity.MainActivity;

/**
 * Takes the failed review request (no Play Store, for one); the app goes on without a review.
 */
public final class ReviewFailureListener implements OnFailureListener {
    public final MainActivity activity;

    public ReviewFailureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("ReviewFailureListener", "review request failed: " + e.getMessage());
    }
}
