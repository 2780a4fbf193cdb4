package adsinternal;

/**
 * The mediation adapter an ad was loaded with.
 */
public final class MediationAdapterHolder {
}
