/*
 * Stand-in for part of the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2, not
 * served by any registry): a bundleable value, read back from a Bundle.
 */
package com.applovin.exoplayer2;

import android.os.Bundle;

/**
 * Playback parameters: speed and pitch, under keys "0" and "1" (1 when absent).
 */
public final class aj implements g_2 {
    public final float speed;
    public final float pitch;

    public aj(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }

    public static aj c(Bundle bundle) {
        return new aj(bundle.getFloat("0", 1f), bundle.getFloat("1", 1f));
    }
}
