/*
 * Stand-in for IronSource's thread helper (com.ironsource.environment, not served by any
 * registry): the looper on which download results are delivered.
 */
package com.ironsource.environment.e;

import android.os.Looper;

public class a_2 {
    public static Looper a() {
        return Looper.getMainLooper();
    }
}
