package flags;

/**
 * Gives the current settings value.
 */
public interface SettingsSource {
    Object fetchSettings();
}
