/*
 * Holds the state of one consent form and wires up what its web view needs. The constructor
 * gathers, into dependencies, sources that hand out this form as host and the services its bridge
 * uses, all sharing one consent store taken from the components. The load listeners are taken with
 * getAndSet by whichever comes first, onPageLoaded or FormLoadTimeout, so only one of loaded or
 * failed is told. dismiss empties the dialog, the lifecycle callbacks and the dismiss listener the
 * same way, so a second call only clears the tracked activity again.
 */
package dorsatia;

import android.app.Application;
import android.app.Dialog;

import consent.FormDismissListener;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One consent form: its page, its web view and dialog once built, the listeners waiting for the
 * page to load, and the listener run when the form is dismissed.
 */
public final class ConsentFormImpl implements FormHost {
    public final Application application;
    public final FormSource source;
    public final Object dependencies;
    /**
     * Null once the page has loaded or timed out, and the getAndSet on both paths ensures only the
     * first one reports.
     */
    public final AtomicReference<FormLoadListeners> loadListeners = new AtomicReference<>();
    public final AtomicBoolean showInvoked = new AtomicBoolean(false);
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final AtomicReference<FormDismissListener> dismissListener = new AtomicReference<>();
    public final ActivityTracker activityTracker = new ActivityTracker();
    public FormWebView webView;
    public Dialog dialog;

    public ConsentFormImpl(FormContext context, FormSource source) {
        this.application = context.application;
        this.source = source;
        final ConsentFormImpl form = this;
        // Read once here so the user settings source and the task executor source both hand out
        // this same store.
        TaskExecutor store = context.components.consentInformation().store;
        // The host source returns this form itself, so the web view reports page loads and
        // dismissals back to it.
        this.dependencies = new WebViewDependencies(new InstanceSource<FormHost>() {
            @Override
            public FormHost get() {
                return form;
            }
        }, new ServiceFactory(new ApplicationSource(application), new InstanceSource<AppComponents>() {
            @Override
            public AppComponents get() {
                return context.components;
            }
        }, new InstanceSource<AppEventBus>() {
            @Override
            public AppEventBus get() {
                return AppEventBus.INSTANCE;
            }
        }, new UserSettingsSource(store), new InstanceSource<LocalStorage>() {
            @Override
            public LocalStorage get() {
                return new LocalStorage();
            }
        }, new InstanceSource<TaskExecutor>() {
            @Override
            public TaskExecutor get() {
                return store;
            }
        }));
    }

    /**
     * The page has loaded: the waiting listeners are told once, and the timeout finds none.
     */
    @Override
    public void onPageLoaded() {
        FormLoadListeners listeners = loadListeners.getAndSet(null);
        if (listeners != null) {
            listeners.loaded.onFormLoaded(this);
        }
    }

    /**
     * Closes the dialog, stops following the activity and runs the dismiss listener once.
     */
    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field keeps a later dismiss from dismissing the same dialog twice.
            dialog = null;
        }
        FormLifecycleCallbacks callbacks = lifecycleCallbacks.getAndSet(null);
        if (callbacks != null) {
            // Unregistering stops FormLifecycleCallbacks from calling dismiss again when the
            // activity is destroyed later.
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        activityTracker.activity = null;
        FormDismissListener listener = dismissListener.getAndSet(null);
        if (listener != null) {
            listener.showForm();
        }
    }
}
