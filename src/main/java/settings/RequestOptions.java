package settings;

/**
 * Parameters of a consent request: whether the user is tagged as under the age of consent, and
 * the geography a test device asks the server to answer for (0 none, 1 EEA, 2 not EEA).
 */
public final class RequestOptions {
    public final boolean underAgeOfConsent;
    public final int debugGeography;

    public RequestOptions(Builder builder) {
        this.underAgeOfConsent = builder.underAgeOfConsent;
        this.debugGeography = builder.debugGeography;
    }

    public static final class Builder {
        public boolean underAgeOfConsent;
        public int debugGeography;
    }
}
