/*
 * Stand-in for the IronSource mediation SDK (not served by any registry; an ad service is not
 * rebuilt here). Loads answer at once, shows are recorded in IronSource.shown, and a test may set
 * IronSource.failLoads to make every load fail.
 */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private final int code;
    private final String message;

    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
}
