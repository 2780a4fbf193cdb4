package dorsatia;

/**
 * What a form's web view is built with: the host it reports to and the bridge for page messages.
 */
public final class WebViewDependencies {
    public final InstanceSource<FormHost> hostProvider;
    public final Object bridgeProvider;

    public WebViewDependencies(InstanceSource<FormHost> hostProvider, Object bridgeProvider) {
        this.hostProvider = hostProvider;
        this.bridgeProvider = bridgeProvider;
    }
}
