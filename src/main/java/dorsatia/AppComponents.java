package dorsatia;

/**
 * The consent components of the application.
 */
public interface AppComponents {
    ComponentBundle consentInformation();

    FormLoader formLoader();
}
