/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry; an ad service is not rebuilt
 * here): the mediation types an adapter's load callback implements.
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT ad);

    void onFailure(AdError adError);

    void onFailure(String message);
}
