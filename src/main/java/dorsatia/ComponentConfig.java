package dorsatia;

/**
 * Tells whether the last consent answer offered a form.
 */
public final class ComponentConfig {
    public final FormLoader formLoader;

    public ComponentConfig(FormLoader formLoader) {
        this.formLoader = formLoader;
    }

    public boolean isConsentFormAvailable() {
        return formLoader.availableForm.get() != null;
    }
}
