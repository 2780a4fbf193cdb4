package adsinternal;

/**
 * The mediation adapter a request is meant for, by class name.
 */
public final class NativeAdapter {
    public final String className;

    public NativeAdapter(String className) {
        this.className = className;
    }
}
