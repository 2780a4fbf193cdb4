/*
 * Factory whose every get() builds a fresh ConsentFormImpl from the same context and page, each
 * with its own listeners and dialog.
 */
package dorsatia;

/**
 * Builds a new consent form on each get().
 */
public final class FormProvider implements InstanceFactory<ConsentFormImpl> {
    public final FormContext context;
    public final FormSource source;

    public FormProvider(FormContext context, FormSource source) {
        this.context = context;
        this.source = source;
    }

    @Override
    public ConsentFormImpl get() {
        return new ConsentFormImpl(context, source);
    }
}
