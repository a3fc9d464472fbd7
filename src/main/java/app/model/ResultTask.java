/*
 * A task whose outcome is set from outside. The first of setResult, setException or cancel to run
 * marks the task complete under the lock, and each later attempt returns false or throws.
 * Listeners added before completion wait in a deque and are run once the lock is released. A
 * listener added after completion runs at once, on the thread that adds it.
 */
package app.model;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** A task completed from outside: by a result, an exception or a cancel, whichever comes first. */
final class ResultTask<TResult> extends BaseTask<TResult> {
    /**
     * Guards every field below, and listener callbacks always run outside it, so a callback can
     * call back into the task.
     */
    private final Object lock = new Object();
    private final ArrayDeque<CompletionListener<TResult>> listeners = new ArrayDeque<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    @Override
    public final boolean isCanceled() {
        synchronized (this.lock) {
            return this.canceled;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (this.lock) {
            // A task that was canceled, or that holds an exception, is complete but not
            // successful.
            return this.complete && !this.canceled && this.exception == null;
        }
    }

    @Override
    public final TResult getResult() {
        synchronized (this.lock) {
            if (this.exception != null) {
                // A failed task rethrows its exception wrapped, and a canceled task returns null,
                // so callers check isSuccessful before taking the result.
                throw new WrappedTaskException(this.exception);
            }
            return this.result;
        }
    }

    @Override
    public final Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    @Override
    public final BaseTask<TResult> addSuccessListener(Executor executor, OutcomeListener<? super TResult> listener) {
        // The listener goes to the executor only if the task succeeded; for a failed or canceled
        // task it is dropped.
        return queue(task -> {
            if (task.isSuccessful()) {
                executor.execute(() -> listener.onSuccess(task.getResult()));
            }
        });
    }

    @Override
    public final BaseTask<TResult> addFailureListener(Executor executor, OutcomeListener<?> listener) {
        return queue(new CancelListenerHolder<>(executor, listener));
    }

    @Override
    public final BaseTask<TResult> addCancelListener(Executor executor, OutcomeListener<?> listener) {
        return queue(new ListenerHolder<>(executor, listener));
    }

    public final void setResult(TResult value) {
        // Unlike trySetResult, a second completion here counts as an error and throws.
        if (!trySetResult(value)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public final boolean trySetResult(TResult value) {
        synchronized (this.lock) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.result = value;
        }
        // Listeners are notified only after the lock is released, so they can call back into this
        // task without blocking on it.
        notifyListeners();
        return true;
    }

    public final void setException(Exception e) {
        if (!trySetException(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public final boolean trySetException(Exception e) {
        // A null exception is refused before anything changes. That way a failed task always holds
        // a non-null exception, which isSuccessful and getResult rely on.
        Preconditions.checkNotNull(e);
        synchronized (this.lock) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.exception = e;
        }
        notifyListeners();
        return true;
    }

    /**
     * Cancelling only sets the flags and notifies listeners; like a result, it loses to any
     * earlier completion.
     */
    public final boolean cancel() {
        synchronized (this.lock) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.canceled = true;
        }
        notifyListeners();
        return true;
    }

    private BaseTask<TResult> queue(CompletionListener<TResult> listener) {
        synchronized (this.lock) {
            // The check for completion and the add happen under one lock, so a listener is either
            // queued and later drained, or run right here; none is lost or run twice.
            if (!this.complete) {
                this.listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    private void notifyListeners() {
        while (true) {
            CompletionListener<TResult> listener;
            synchronized (this.lock) {
                // Each listener is removed under the lock and run outside it; the loop ends when
                // the deque is empty, so each queued listener runs once.
                listener = this.listeners.poll();
            }
            if (listener == null) {
                return;
            }
            listener.onComplete(this);
        }
    }
}
