package consent;

/**
 * Told on the main thread that the consent information has been updated.
 */
public interface ConsentUpdateListener {
    void onConsentInfoUpdateSuccess();
}
