package adsinternal;

/**
 * Takes a key and its value.
 */
public interface KeyValueTarget {
    void put(String key, String value);
}
