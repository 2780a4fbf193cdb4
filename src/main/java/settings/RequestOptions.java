package settings;

/**
 * Parameters of a consent request: whether the user is tagged as under the age of consent.
 */
public final class RequestOptions {
    public final boolean underAgeOfConsent;

    public RequestOptions(Builder builder) {
        this.underAgeOfConsent = builder.underAgeOfConsent;
    }

    public static final class Builder {
        public boolean underAgeOfConsent;
    }
}
