package adsinternal;

/**
 * A target that takes no key/value pair.
 */
public interface DefaultTarget {
}
