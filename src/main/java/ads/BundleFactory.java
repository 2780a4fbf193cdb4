/*
 * Serves two roles chosen by the caller. As a consent form failure listener its navigation handler
 * ignores the error. As a Bundleable creator it rebuilds an ExoPlayer object from a Bundle, with
 * the constructor argument choosing which class's CREATOR is used.
 */
package ads;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.video.ColorInfo;

import consent.FormFailureListener;

import dorsatia.ConsentError;

public final class BundleFactory implements FormFailureListener, Bundleable.Creator<Bundleable> {
    public final int type;

    public BundleFactory(int type) {
        this.type = type;
    }

    @Override public final void onNavigated(ConsentError event) {}

    @Override public final Bundleable fromBundle(Bundle bundle) {
        // Only 1 and 2 select a specific class; any other value, such as the 0 used by
        // ConsentFormHelper, falls to ColorInfo.
        switch (type) {
            case 1:
                return PlaybackParameters.CREATOR.fromBundle(bundle);
            case 2:
                return Cue.CREATOR.fromBundle(bundle);
            default:
                return ColorInfo.CREATOR.fromBundle(bundle);
        }
    }
}
