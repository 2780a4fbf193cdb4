package dorsatia;

/**
 * Takes the messages the consent form page posts.
 */
public interface WebViewBridge {
    void onPageMessage(FormHost host, String action, String args);
}
