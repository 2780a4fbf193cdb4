package dorsatia;

/**
 * The event bus that consent services are handed.
 */
public final class AppEventBus {
    public static final AppEventBus INSTANCE = new AppEventBus();
}
