package dorsatia;

/**
 * A value to be hashed.
 */
public final class HashSource {
    public final String value;

    public HashSource(String value) {
        this.value = value;
    }
}
