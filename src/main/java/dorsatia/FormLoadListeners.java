package dorsatia;

import consent.FormFailureListener;
import consent.FormLoadedListener;

/**
 * The two listeners waiting for a form page: one for the loaded form, one for a failure.
 */
public final class FormLoadListeners {
    public final FormLoadedListener loaded;
    public final FormFailureListener failed;

    public FormLoadListeners(FormLoadedListener loaded, FormFailureListener failed) {
        this.loaded = loaded;
        this.failed = failed;
    }
}
