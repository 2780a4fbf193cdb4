package flags;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every settings flag created so far.
 */
public final class SettingsRegistry {
    public static final List<Object> entries = new CopyOnWriteArrayList<>();
}
