package dorsatia;

/**
 * Sends a consent request to the consent server and returns its answer.
 */
public interface ResourceLoader {
    Answer load(AdRequestConfig request) throws RequestException;

    /**
     * The stored consent status (1 not required, 2 required, 3 obtained) and the form page to
     * show, or null when none is offered.
     */
    final class Answer {
        public final int consentStatus;
        public final FormSource form;

        public Answer(int consentStatus, FormSource form) {
            this.consentStatus = consentStatus;
            this.form = form;
        }
    }
}
