package dorsatia;

/**
 * The local storage that consent services are handed.
 */
public final class LocalStorage {
}
