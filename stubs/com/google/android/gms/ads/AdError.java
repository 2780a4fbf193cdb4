/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry); MobileAds says how it
 * answers.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /**
     * The error in the form sent to the ad loader.
     */
    public Parcel zza() {
        return new Parcel(code, message, domain);
    }

    public static final class Parcel {
        public final int code;
        public final String message;
        public final String domain;

        Parcel(int code, String message, String domain) {
            this.code = code;
            this.message = message;
            this.domain = domain;
        }
    }
}
