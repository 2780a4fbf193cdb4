package handlers;

/**
 * Told the answer of a request.
 */
public interface RequestHandler {
}
