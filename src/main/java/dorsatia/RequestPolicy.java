package dorsatia;

/**
 * How a request is retried: attempts and the delay between them.
 */
public final class RequestPolicy {
    public final int attempts;
    public final long delayMillis;

    public RequestPolicy(int attempts, long delayMillis) {
        this.attempts = attempts;
        this.delayMillis = delayMillis;
    }
}
