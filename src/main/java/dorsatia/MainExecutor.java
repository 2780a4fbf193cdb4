package dorsatia;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Runs commands on the thread of its handler.
 */
public final class MainExecutor implements Executor {
    public final Handler handler;

    public MainExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
