package app.model;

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
                listener.onFailure(Checks.Nulls.requireNonNull(this.task.getException()));
            }
        }
    }
}
