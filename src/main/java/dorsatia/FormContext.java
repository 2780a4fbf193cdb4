package dorsatia;

import android.app.Application;

/**
 * What every consent form is built with: the application and its consent components.
 */
public final class FormContext {
    public final Application application;
    public final AppComponents components;

    public FormContext(Application application, AppComponents components) {
        this.application = application;
        this.components = components;
    }
}
