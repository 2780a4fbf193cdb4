package dorsatia;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the messages consent form pages have posted, in order.
 */
public final class AppEventBus {
    public static final AppEventBus INSTANCE = new AppEventBus();
    public final List<String> events = new ArrayList<>();

    public synchronized void post(String event) {
        events.add(event);
    }
}
