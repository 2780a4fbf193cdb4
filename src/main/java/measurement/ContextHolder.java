package measurement;

import android.content.Context;

/**
 * The context settings are read with.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
