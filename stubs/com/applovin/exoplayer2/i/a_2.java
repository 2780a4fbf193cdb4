/*
 * Stand-in for part of the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2, not
 * served by any registry): a bundleable value, read back from a Bundle.
 */
package com.applovin.exoplayer2.i;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

/**
 * (Named in full below: the nested g_2.a_2 would shadow this class.)
 * A subtitle cue: its text under key "0" and its line under key "1" (-3.4E38 when absent).
 */
public final class a_2 implements g_2 {
    public final CharSequence text;
    public final float line;

    public a_2(CharSequence text, float line) {
        this.text = text;
        this.line = line;
    }

    public static com.applovin.exoplayer2.i.a_2 b(Bundle bundle) {
        return new com.applovin.exoplayer2.i.a_2(bundle.getCharSequence("0"), bundle.getFloat("1", -3.4028235E38f));
    }
}
