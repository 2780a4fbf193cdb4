package factories;

/**
 * Makes a new empty list on each call.
 */
public interface InstanceFactory {
    Object createEmptyList();
}
