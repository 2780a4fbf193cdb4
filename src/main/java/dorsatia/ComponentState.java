package dorsatia;

import java.util.concurrent.Executor;

/**
 * What a consent request needs: the executor it runs on, the requester factory, the store that
 * keeps the answer and the loader that is handed the offered form.
 */
public final class ComponentState {
    public final Executor executor;
    public final RequesterFactory requesterFactory;
    public final TaskExecutor store;
    public final FormLoader formLoader;

    public ComponentState(Executor executor, RequesterFactory requesterFactory, TaskExecutor store, FormLoader formLoader) {
        this.executor = executor;
        this.requesterFactory = requesterFactory;
        this.store = store;
        this.formLoader = formLoader;
    }
}
