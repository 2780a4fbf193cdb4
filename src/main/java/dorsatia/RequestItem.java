package dorsatia;

/**
 * One item of a request.
 */
public final class RequestItem {
}
