package dorsatia;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * The web view of a consent form. The page posts messages through the "UMP" JavaScript
 * interface to the bridge; events go the other way through dispatchEvent.
 */
@SuppressLint({"SetJavaScriptEnabled", "ViewConstructor"})
public final class FormWebView extends WebView {
    public final FormHost host;
    public final Handler handler;
    public final WebViewBridge bridge;

    public FormWebView(FormHost host, Handler handler, WebViewBridge bridge) {
        super(((ConsentFormImpl) host).application);
        this.host = host;
        this.handler = handler;
        this.bridge = bridge;
        addJavascriptInterface(this, "UMP");
    }

    /**
     * Called by the page, on a background thread; the bridge is run on the main thread.
     */
    @JavascriptInterface
    public void postMessage(final String action, final String args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                bridge.onPageMessage(host, action, args);
            }
        });
    }

    public void dispatchEvent(String name, String args) {
        evaluateJavascript("window.dispatchEvent(new CustomEvent(" + JSONObject.quote(name) + ", {detail: "
                + JSONObject.quote(args) + "}));", null);
    }
}
