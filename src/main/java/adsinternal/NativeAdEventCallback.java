package adsinternal;

/**
 * The callback a loaded native ad reports its events to, for its adapter holder.
 */
public final class NativeAdEventCallback {
    public final MediationAdapterHolder holder;

    public NativeAdEventCallback(MediationAdapterHolder holder) {
        this.holder = holder;
    }
}
