/*
 * Logs the Audience Network initialization result message at debug level under the
 * FBAudienceNetwork tag.
 */
package ads;

import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

public final class FacebookInitListener implements AudienceNetworkAds.InitListener {
    @Override public final void onInitialized(AudienceNetworkAds.InitResult initResult) {
        Log.d("FBAudienceNetwork", initResult.getMessage());
    }
}
