package hash;

/**
 * A value a hash provider wraps.
 */
public final class HashedValue {
    public final String value;

    public HashedValue(String value) {
        this.value = value;
    }
}
