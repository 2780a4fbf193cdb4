package consent;

import dorsatia.ConsentFormImpl;

/**
 * Told when the consent form page has loaded and the form can be shown.
 */
public interface FormLoadedListener {
    void onFormLoaded(ConsentFormImpl form);
}
