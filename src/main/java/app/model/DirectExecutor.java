/*
 * Runs each submitted task at once on the calling thread, so callbacks happen inside execute.
 */
package app.model;

import java.util.concurrent.Executor;

final class DirectExecutor implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
