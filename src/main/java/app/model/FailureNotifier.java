/*
 * Tells the holder's listener, when one is set, that the task failed, passing it the task's
 * exception.
 */
package app.model;

import com.google.android.gms.common.internal.Preconditions;

final class FailureNotifier implements Runnable {
    private final CancelListenerHolder holder;
    private final BaseTask task;

    FailureNotifier(CancelListenerHolder holder, BaseTask task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.holder.lock) {
            OutcomeListener listener = CancelListenerHolder.getListener(this.holder);
            if (listener != null) {
                // checkNotNull throws when the task has no exception, so this must only run for a
                // failed task.
                listener.onFailure(Preconditions.checkNotNull(this.task.getException()));
            }
        }
    }
}
