package dorsatia;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Tells the form's host when its page has finished loading.
 */
public final class FormWebViewClient extends WebViewClient {
    public final FormWebView webView;

    public FormWebViewClient(FormWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        webView.host.onPageLoaded();
    }
}
