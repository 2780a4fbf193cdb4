/*
 * Stand-in for the IronSource mediation SDK (not served by any registry; an ad service is not
 * rebuilt here). Loads answer at once, shows are recorded in IronSource.shown, and a test may set
 * IronSource.failLoads to make every load fail.
 */
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {
    public static void validateIntegration(Activity activity) {
        Log.i("IntegrationHelper", "IronSource stand-in: nothing to validate for " + activity.getPackageName());
    }
}
