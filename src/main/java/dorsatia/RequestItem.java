package dorsatia;

/**
 * One key and value of a request.
 */
public final class RequestItem {
    public final String key;
    public final String value;

    public RequestItem(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
