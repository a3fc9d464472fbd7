/*
 * Relays a completed task's failure, meaning it neither succeeded nor was canceled, to a stored
 * outcome listener by running a FailureNotifier on the given executor.
 */
package app.model;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

final class CancelListenerHolder<TResult> implements CompletionListener<TResult> {
    final Object lock = new Object();
    private final Executor executor;
    @Nullable
    private OutcomeListener listener;

    public CancelListenerHolder(Executor executor, OutcomeListener failureListener) {
        this.executor = executor;
        this.listener = failureListener;
    }

    @Override
    public final void onComplete(BaseTask<TResult> completedTask) {
        // Successful and canceled completions are ignored here, so only the failure case ever
        // reaches the executor.
        if (!completedTask.isSuccessful() && !completedTask.isCanceled()) {
            // The lock covers only the null check; execute is called after the lock is released.
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new FailureNotifier(this, completedTask));
        }
    }

    // Lets the failure notifier read the private listener.
    static OutcomeListener getListener(CancelListenerHolder holder) {
        return holder.listener;
    }
}
