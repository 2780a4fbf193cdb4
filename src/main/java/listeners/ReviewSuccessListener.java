/*
 * Second step of the in-app review: it receives the ReviewInfo from a successful request and
 * passes it, with the activity, to the activity's ReviewManager.
 */
package listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.review.ReviewInfo;
import com.zenmevex.randomimage.activity.MainActivity;

/**
 * Launches the in-app review flow with the info the request returned.
 */
public final class ReviewSuccessListener implements OnSuccessListener<ReviewInfo> {
    public final MainActivity activity;

    public ReviewSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ReviewInfo reviewInfo) {
        // The task this call returns is not observed here.
        activity.reviewManager.launchReviewFlow(activity, reviewInfo);
    }
}
