package dorsatia;

/**
 * A consent request that failed, with the error to report.
 */
public final class RequestException extends Exception {
    public final ConsentError error;

    public RequestException(ConsentError error) {
        super(error.message);
        this.error = error;
    }
}
