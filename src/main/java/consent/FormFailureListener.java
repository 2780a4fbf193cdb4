package consent;

import dorsatia.ConsentError;

/**
 * Told when the consent form could not be loaded.
 */
public interface FormFailureListener {
    void onNavigated(ConsentError error);
}
