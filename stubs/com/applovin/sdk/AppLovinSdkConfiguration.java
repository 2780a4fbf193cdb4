/*
 * Stand-in for the AppLovin SDK (not served by any registry); AppLovinSdk says how it answers.
 */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    public ConsentDialogState getConsentDialogState() {
        return ConsentDialogState.UNKNOWN;
    }

    public enum ConsentDialogState { UNKNOWN, APPLIES, DOES_NOT_APPLY }
}
