/*
 * Stand-in for the IronSource mediation SDK (not served by any registry); IronSource says how it
 * answers.
 */
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {
    public static void validateIntegration(Activity activity) {
        Log.i("IntegrationHelper", "IronSource stand-in: nothing to validate for " + activity.getPackageName());
    }
}
