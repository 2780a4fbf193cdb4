package dorsatia;

/**
 * A consent form page: its HTML and the base URL it loads under.
 */
public final class FormSource {
    public final String baseUrl;
    public final String html;

    public FormSource(String baseUrl, String html) {
        this.baseUrl = baseUrl;
        this.html = html;
    }
}
