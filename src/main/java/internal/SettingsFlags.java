package internal;

import java.util.concurrent.atomic.AtomicReference;

/**
 * One settings flag and its value; supplier holds the flag set now in force.
 */
public final class SettingsFlags {
    public static final AtomicReference<SettingsFlags> supplier = new AtomicReference<>(new SettingsFlags(Boolean.TRUE));
    private final Object value;

    public SettingsFlags(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
