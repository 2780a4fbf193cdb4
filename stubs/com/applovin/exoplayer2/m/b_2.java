/*
 * Stand-in for part of the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2, not
 * served by any registry): a bundleable value, read back from a Bundle.
 */
package com.applovin.exoplayer2.m;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

/**
 * Video colour info: colour space, range and transfer under keys "0", "1" and "2" (-1 when absent).
 */
public final class b_2 implements g_2 {
    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;

    public b_2(int colorSpace, int colorRange, int colorTransfer) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
    }

    public static b_2 b(Bundle bundle) {
        return new b_2(bundle.getInt("0", -1), bundle.getInt("1", -1), bundle.getInt("2", -1));
    }
}
