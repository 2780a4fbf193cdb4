package dorsatia;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler and an executor that runs on it.
 */
public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final MainExecutor executor = new MainExecutor(handler);
}
