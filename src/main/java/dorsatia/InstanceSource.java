package dorsatia;

/**
 * Hands out an instance of T.
 */
public interface InstanceSource<T> {
    T get();
}
