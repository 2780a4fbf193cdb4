package measurement;

/**
 * Checks that a value is set.
 */
public final class Checks {
    public static <T> T check(T value) {
        if (value == null) {
            throw new IllegalStateException("Value must not be null");
        }
        return value;
    }
}
