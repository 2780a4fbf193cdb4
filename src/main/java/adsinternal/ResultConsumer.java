package adsinternal;

/**
 * Reads a settings property.
 */
public interface ResultConsumer {
    Object queryProperty();
}
