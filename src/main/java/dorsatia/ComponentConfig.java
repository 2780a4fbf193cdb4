package dorsatia;

/**
 * The consent configuration, over the form loader.
 */
public final class ComponentConfig {
    public final FormLoader formLoader;

    public ComponentConfig(FormLoader formLoader) {
        this.formLoader = formLoader;
    }
}
