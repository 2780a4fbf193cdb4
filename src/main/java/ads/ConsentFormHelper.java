/*
 * Builds a consent form for an activity and starts loading its HTML into a web view on the main
 * thread. When loading finishes, the form's load listeners pass it to ConsentFormListener, which
 * decides whether to show it in a dialog. A dismissed or refused show comes back through
 * ConsentFormRetry, which calls showConsentForm again. The static fields are shared with the other
 * classes; consentInformation must be set before a form loads, because ConsentFormListener reads
 * its stored consent status.
 */
package ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import components.FormComponent;

import dorsatia.ComponentBundle;
import dorsatia.ConsentComponents;
import dorsatia.ConsentError;
import dorsatia.ConsentFormImpl;
import dorsatia.FormContext;
import dorsatia.FormHost;
import dorsatia.FormLoadListeners;
import dorsatia.FormLoadTimeout;
import dorsatia.FormLoader;
import dorsatia.FormProvider;
import dorsatia.FormSource;
import dorsatia.FormWebView;
import dorsatia.FormWebViewClient;
import dorsatia.MainThread;
import dorsatia.ServiceFactory;
import dorsatia.WebViewBridge;
import dorsatia.WebViewDependencies;

import measurement.Checks;

import builders.FormBuilder;

import consent.ConsentCallbacks;

import settings.RequestOptions;

/**
 * Builds, loads and shows the consent form; callbacks and consentInformation are static and shared.
 */
public final class ConsentFormHelper {
    public static ConsentCallbacks callbacks;
    /**
     * Read by ConsentFormListener.onFormLoaded through store.preferences, so it must not be null
     * by then.
     */
    public static ComponentBundle consentInformation;
    public static RequestOptions requestParameters;

    public static void showConsentForm(Activity activity) {
        ConsentFormListener callback = new ConsentFormListener(activity);
        BundleFactory fail = new BundleFactory(0);
        FormLoader form = ConsentComponents.from(activity).formLoader();
        Handler handler = MainThread.handler;
        // Calls from any other thread fail with IllegalStateException before a form is built or a
        // web view is created.
        if (Looper.myLooper() != Looper.getMainLooper())
            throw new IllegalStateException("Method must be call on main thread.");
        FormSource ds = form.availableForm.get();
        // With no form source, an error object is built but no listener is called, so the flow
        // stops quietly here.
        if (ds == null) {
            new ConsentError(3, "No available form can be built.").build();
        } else {
            FormBuilder builder = form.builderFactory.get();
            builder.source = ds;
            // The builder, with the source set just above, supplies the context from which a
            // FormComponent provides the concrete form.
            ConsentFormImpl consentForm = (ConsentFormImpl) ((FormProvider) new FormComponent((FormContext) builder.formContext, ds).formProvider).get();
            WebViewDependencies dependencies = (WebViewDependencies) consentForm.dependencies;
            FormHost host = dependencies.hostProvider.get();
            Checks.check(handler);
            WebViewBridge bridge = ((ServiceFactory) dependencies.bridgeProvider).get();
            FormWebView webView = new FormWebView(host, handler, bridge);
            consentForm.webView = webView;
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new FormWebViewClient(webView));
            // The loaded listener (ConsentFormListener) and the failure listener (BundleFactory
            // with type 0) are installed before loading begins, so an early result still reaches
            // them.
            consentForm.loadListeners.set(new FormLoadListeners(callback, fail));
            consentForm.webView.loadDataWithBaseURL(consentForm.source.baseUrl, consentForm.source.html, "text/html", "UTF-8", null);
            // The timeout runs on the same main-thread handler the web view uses, 10000 ms, or 10
            // seconds, after loading starts.
            handler.postDelayed(new FormLoadTimeout(consentForm), 10000L);
        }
    }
}
