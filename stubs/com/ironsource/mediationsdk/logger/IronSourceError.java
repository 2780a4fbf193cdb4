/*
 * Stand-in for the IronSource mediation SDK (not served by any registry); IronSource says how it
 * answers.
 */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
