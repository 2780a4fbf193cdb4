/*
 * Stand-in for the IronSource mediation SDK (not served by any registry); IronSource says how it
 * answers.
 */
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize("BANNER");
    public final String description;

    public ISBannerSize(String description) {
        this.description = description;
    }
}
