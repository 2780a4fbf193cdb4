package dorsatia;

import android.util.Log;

/**
 * A consent error: a code and a message.
 */
public final class ConsentError {
    public final int code;
    public final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Logs the error and returns it.
     */
    public ConsentError build() {
        Log.w("Consent", code + ": " + message);
        return this;
    }
}
