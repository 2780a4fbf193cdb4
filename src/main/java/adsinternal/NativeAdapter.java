package adsinternal;

/**
 * The mediation adapter a request is meant for.
 */
public final class NativeAdapter {
}
