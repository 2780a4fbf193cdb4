package consent;

import dorsatia.ConsentError;

/**
 * Told on the main thread that the consent information update failed.
 */
public interface ConsentErrorListener {
    void onConsentInfoUpdateFailure(ConsentError error);
}
