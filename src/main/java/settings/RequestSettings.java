package settings;

import android.content.Context;

import java.util.ArrayList;

/**
 * Debug settings of a consent request: whether this device is a test device.
 */
public final class RequestSettings {
    public final boolean testDevice;
    public final ArrayList<String> ids;

    public RequestSettings(boolean testDevice, Builder builder) {
        this.testDevice = testDevice;
        this.ids = builder.ids;
    }

    public static final class Builder {
        public final Context context;
        /**
         * Hashed ids of the devices that count as test devices.
         */
        public final ArrayList<String> ids = new ArrayList<>();

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }
    }
}
