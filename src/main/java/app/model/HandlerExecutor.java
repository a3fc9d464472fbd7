/*
 * Executor that posts each task to one Handler, so tasks run on that handler's looper thread.
 */
package app.model;

import android.os.Handler;
import java.util.concurrent.Executor;

final class HandlerExecutor implements Executor {
    private final Handler handler;

    private HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    static Executor create(Handler handler) {
        return new HandlerExecutor(handler);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
