package dorsatia;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The consent store: its SharedPreferences hold consent_status, and its background executor runs
 * the consent requests.
 */
public final class TaskExecutor {
    public final SharedPreferences preferences;
    public final Executor background = Executors.newSingleThreadExecutor();

    public TaskExecutor(Context context) {
        this.preferences = context.getSharedPreferences("consent_store", Context.MODE_PRIVATE);
    }
}
