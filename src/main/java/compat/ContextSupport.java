package compat;

/**
 * Lock shared by the resource compatibility helpers.
 */
public final class ContextSupport {
    public static final Object lock = new Object();
}
