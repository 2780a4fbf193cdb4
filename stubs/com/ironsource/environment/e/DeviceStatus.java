/*
 * Stand-in for IronSource's device status helper (com.ironsource.environment, not served by any
 * registry): the looper on which download results are delivered.
 */
package com.ironsource.environment.e;

import android.os.Looper;

public class DeviceStatus {
    public static Looper mainLooper() {
        return Looper.getMainLooper();
    }
}
