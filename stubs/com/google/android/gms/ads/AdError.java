/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry; an ad service is not rebuilt
 * here). Loads answer at once through the callbacks the app registers, shows are recorded in
 * MobileAds.shown, and a test may call MobileAds.failLoads to make every load fail.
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

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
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
