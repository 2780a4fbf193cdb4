/*
 * Receives the AppLovin SDK initialization result and reads its consent dialog state, comparing it
 * with APPLIES; neither the comparison nor the second read stores or returns anything.
 */
package ads;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        if (appLovinSdkConfiguration.getConsentDialogState() != AppLovinSdkConfiguration.ConsentDialogState.APPLIES) {
            appLovinSdkConfiguration.getConsentDialogState();
        }
    }
}
