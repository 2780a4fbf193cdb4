package dorsatia;

import builders.FormBuilder;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the form page the last consent answer offered, and makes a builder for each form.
 */
public final class FormLoader {
    public final AtomicReference<FormSource> availableForm = new AtomicReference<>();
    public final InstanceSource<FormBuilder> builderFactory;

    public FormLoader(final FormContext formContext) {
        builderFactory = new InstanceSource<FormBuilder>() {
            @Override
            public FormBuilder get() {
                return new FormBuilder(formContext);
            }
        };
    }
}
