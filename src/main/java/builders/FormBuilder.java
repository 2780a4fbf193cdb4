package builders;

import dorsatia.FormSource;

/**
 * Collects the form context and the page source of one consent form.
 */
public final class FormBuilder {
    public final Object formContext;
    public FormSource source;

    public FormBuilder(Object formContext) {
        this.formContext = formContext;
    }
}
