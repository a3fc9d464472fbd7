/*
 * Calls onComplete on a CompleteListenerHolder's listener with the finished task, whatever its
 * outcome.
 */
package app.model;

final class ListenerRunner implements Runnable {
    private final CompleteListenerHolder holder;
    private final BaseTask task;

    ListenerRunner(CompleteListenerHolder holder, BaseTask task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        // The lock is held during the callback itself, so other code locking on it waits until the
        // callback returns.
        synchronized (this.holder.lock) {
            if (this.holder.listener != null) {
                this.holder.listener.onComplete(this.task);
            }
        }
    }
}
