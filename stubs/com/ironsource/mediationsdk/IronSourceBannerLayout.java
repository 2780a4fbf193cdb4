/*
 * Stand-in for the IronSource mediation SDK (not served by any registry); IronSource says how it
 * answers.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    private final ISBannerSize size;
    private BannerListener listener;

    public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    /**
     * Answers at once without a network request, unlike the real SDK, which reports loads later.
     */
    void load() {
        if (IronSource.failLoads) {
            if (listener != null) listener.onBannerAdLoadFailed(new IronSourceError());
            return;
        }
        IronSource.shown.add("banner:" + size.description);
        if (listener != null) listener.onBannerAdLoaded();
    }
}
