package dorsatia;

/**
 * How a request is retried.
 */
public final class RequestPolicy {
}
