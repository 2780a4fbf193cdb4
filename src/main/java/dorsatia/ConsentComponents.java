/*
 * from() keeps one root in a static field and rebuilds it whenever the context belongs to a
 * different Application. The constructor makes one TaskExecutor, used both as the store and as the
 * source of the background executor. It also makes one FormLoader, shared by the request state and
 * the config.
 */
package dorsatia;

import android.app.Application;
import android.content.Context;

/**
 * Root of the consent components, one per application: the consent store, the request state and
 * the form loader, wired once.
 */
public final class ConsentComponents implements AppComponents {
    private static ConsentComponents instance;
    public final Application application;
    public final ComponentBundle consentInformation;
    public final FormLoader formLoader;

    ConsentComponents(Application application) {
        this.application = application;
        TaskExecutor store = new TaskExecutor(application);
        ApplicationSource applicationSource = new ApplicationSource(application);
        formLoader = new FormLoader(new FormContext(application, this));
        // This source reads consentInformation at each get(), because that field is only assigned
        // below; reading it here would capture null.
        RequesterFactory requesterFactory = new RequesterFactory(applicationSource, new ResourceLoaderSource(), new InstanceSource<TaskExecutor>() {
            @Override
            public TaskExecutor get() {
                return ConsentComponents.this.consentInformation.store;
            }
        });
        consentInformation = new ComponentBundle(store, new ComponentState(store.background, requesterFactory, store, formLoader),
                new ComponentConfig(formLoader));
    }

    public static synchronized ConsentComponents from(Context context) {
        Application application = (Application) context.getApplicationContext();
        // Applications are compared by identity, so a new Application object gets fresh
        // components.
        if (instance == null || instance.application != application) {
            instance = new ConsentComponents(application);
        }
        return instance;
    }

    @Override
    public ComponentBundle consentInformation() {
        return consentInformation;
    }

    @Override
    public FormLoader formLoader() {
        return formLoader;
    }
}
