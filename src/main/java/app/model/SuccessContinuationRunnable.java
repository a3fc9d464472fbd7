/*
 * Runs a success continuation on a finished task's result and chains onto the task it returns.
 * Failures from the continuation or from reading the result go to the listener's onFailure, and
 * cancellation goes to onCanceled. A null returned task is reported as a NullPointerException.
 * Otherwise the listener is attached to the returned task for success, failure and cancel on the
 * immediate executor, so it receives that task's outcome.
 */
package app.model;

import java.util.concurrent.CancellationException;

final class SuccessContinuationRunnable implements Runnable {
    private final SuccessContinuationListener owner;
    private final BaseTask source;

    SuccessContinuationRunnable(SuccessContinuationListener listener, BaseTask task) {
        this.owner = listener;
        this.source = task;
    }

    @java.lang.Override
    public final void run() {
        BaseTask next;
        try {
            // getResult sits inside the try, so a failure reading the source result is reported
            // like a continuation failure.
            next = this.owner.continuation.then(this.source.getResult());
        } catch (WrappedTaskException e) {
            // A cause that is not an Exception, such as an Error, is reported as the
            // WrappedTaskException itself.
            Throwable th = (Throwable) e.getCause();
            if (th instanceof Exception) {
                this.owner.onFailure((Exception) e.getCause());
            } else {
                this.owner.onFailure(e);
            }
            return;
        } catch (CancellationException unused) {
            this.owner.onCanceled();
            return;
        } catch (Exception e) {
            this.owner.onFailure(e);
            return;
        }
        if (next == null) {
            this.owner.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // Forward the outcome of the returned task to the listener
        next.addSuccessListener(TaskExecutor.immediate, this.owner);
        next.addFailureListener(TaskExecutor.immediate, this.owner);
        next.addCancelListener(TaskExecutor.immediate, this.owner);
    }
}
