/*
 * Returns the Application it was built with on every get(), as the application source that
 * ConsentComponents hands to RequesterFactory.
 */
package dorsatia;

import android.app.Application;

public final class ApplicationSource implements InstanceSource<Application> {
    public final Application application;

    public ApplicationSource(Application application) {
        this.application = application;
    }

    @Override
    public Application get() {
        return application;
    }
}
