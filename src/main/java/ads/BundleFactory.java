package ads;

import android.os.Bundle;

import com.applovin.exoplayer2.aj;

import consent.FormFailureListener;

import dorsatia.ConsentError;

/**
 * Chooses a bundle reader by type: 1 and 2 have their own readers, and any other value uses the
 * default.
 */
public final class BundleFactory implements FormFailureListener, com.applovin.exoplayer2.g_2.a_2 {
    public final int type;

    public BundleFactory(int type) {
        this.type = type;
    }

    /**
     * Used as the failure listener; this callback does nothing.
     */
    @Override public final void onNavigated(ConsentError event) {}

    @Override public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        switch (type) {
            case 1:
                return aj.c(bundle);
            case 2:
                return com.applovin.exoplayer2.i.a_2.b(bundle);
            default:
                return com.applovin.exoplayer2.m.b_2.b(bundle);
        }
    }
}
