package ads;

import android.util.Log;

import dorsatia.ConsentError;

import internal.SettingsFlags;

import java.util.ArrayList;

import consent.ConsentErrorListener;
import factories.InstanceFactory;
import flags.SettingsSource;

public final class EmptyListSupplier implements ConsentErrorListener, SettingsSource, InstanceFactory {
    /**
     * It has no state, so one shared instance serves every interface it implements.
     */
    public static final EmptyListSupplier INSTANCE = new EmptyListSupplier();

    /**
     * Returns a new mutable list on each call.
     */
    @Override public Object createEmptyList() {
        return new ArrayList();
    }

    /**
     * Reads the current value from SettingsFlags.supplier on every call.
     */
    @Override public Object fetchSettings() {
        return SettingsFlags.supplier.get().value();
    }

    /**
     * As the consent failure listener: the app goes on without consent, so the error is logged.
     */
    @Override public void onConsentInfoUpdateFailure(ConsentError error) {
        Log.w("Consent", "update failed: " + error.message);
    }
}
