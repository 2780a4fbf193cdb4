package components;

import dorsatia.FormContext;
import dorsatia.FormProvider;
import dorsatia.FormSource;

/**
 * The parts of one consent form: the provider that builds it from the context and page source.
 */
public final class FormComponent {
    public final Object formProvider;

    public FormComponent(FormContext context, FormSource source) {
        this.formProvider = new FormProvider(context, source);
    }
}
