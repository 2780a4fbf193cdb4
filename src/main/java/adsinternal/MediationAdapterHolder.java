package adsinternal;

import java.util.ArrayList;
import java.util.List;

/**
 * The mediation adapter an ad was loaded with, and the ad events reported for it.
 */
public final class MediationAdapterHolder {
    public final Object adapter;
    public final List<String> events = new ArrayList<>();

    public MediationAdapterHolder(Object adapter) {
        this.adapter = adapter;
    }
}
