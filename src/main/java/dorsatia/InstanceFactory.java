package dorsatia;

/**
 * A source that builds a new T on every get().
 */
public interface InstanceFactory<T> extends InstanceSource<T> {
}
