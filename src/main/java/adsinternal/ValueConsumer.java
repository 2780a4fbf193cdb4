package adsinternal;

/**
 * Hands its value on to a target.
 */
public interface ValueConsumer {
    void accept(Object target);
}
