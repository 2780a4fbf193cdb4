package dorsatia;

/**
 * The form a web view shows: told when the page has loaded and when it is to be dismissed.
 */
public interface FormHost {
    void onPageLoaded();

    void dismiss();
}
