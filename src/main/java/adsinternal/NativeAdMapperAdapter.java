package adsinternal;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

/**
 * A loaded native ad, as handed across to the ad loader.
 */
public final class NativeAdMapperAdapter {
    public final UnifiedNativeAdMapper mapper;

    public NativeAdMapperAdapter(UnifiedNativeAdMapper mapper) {
        this.mapper = mapper;
    }

    public String getHeadline() {
        return mapper.getHeadline();
    }
}
