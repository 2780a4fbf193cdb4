/*
 * Stand-in for the IronSource mediation SDK (not served by any registry; an ad service is not
 * rebuilt here). Loads answer at once, shows are recorded in IronSource.shown, and a test may set
 * IronSource.failLoads to make every load fail.
 */
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize("BANNER");
    public final String description;

    public ISBannerSize(String description) {
        this.description = description;
    }
}
