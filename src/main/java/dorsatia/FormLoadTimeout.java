package dorsatia;

/**
 * Reports a form page that has not loaded in time to the failure listener still waiting.
 */
public final class FormLoadTimeout implements Runnable {
    public final ConsentFormImpl form;

    public FormLoadTimeout(ConsentFormImpl form) {
        this.form = form;
    }

    @Override
    public void run() {
        FormLoadListeners listeners = form.loadListeners.getAndSet(null);
        if (listeners != null) {
            listeners.failed.onNavigated(new ConsentError(2, "Web view timed out.").build());
        }
    }
}
