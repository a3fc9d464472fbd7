/*
 * Delivers a task's cancellation to a stored listener: a canceled completion causes a
 * ListenerNotifier to run on the executor, which calls onCanceled under the same lock.
 */
package app.model;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

final class ListenerHolder<TResult> implements CompletionListener<TResult> {
    final Object lock = new Object();
    @Nullable
    OutcomeListener listener;
    private final Executor executor;

    public ListenerHolder(Executor executor, OutcomeListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(BaseTask<TResult> completedTask) {
        // Successful and failed completions are ignored.
        if (completedTask.isCanceled()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new ListenerNotifier(this));
        }
    }
}
