package adsinternal;

/**
 * Reports a loaded native ad's events to its adapter holder.
 */
public final class NativeAdEventCallback {
    public final MediationAdapterHolder holder;

    public NativeAdEventCallback(MediationAdapterHolder holder) {
        this.holder = holder;
    }

    public void reportAdImpression() {
        holder.events.add("impression");
    }

    public void reportAdClicked() {
        holder.events.add("click");
    }
}
