/*
 * Stand-in for part of the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2, not
 * served by any registry): a bundleable value, read back from a Bundle.
 */
package com.applovin.exoplayer2;

import android.os.Bundle;

/**
 * A value kept in a Bundle; a_2 reads one back.
 */
public interface g_2 {
    interface a_2 {
        g_2 fromBundle(Bundle bundle);
    }
}
