/*
 * Executes a chained continuation and links the task it returns to the chain, whose listener
 * methods then settle the chain's result task.
 */
package app.model;

final class ContinuationRunner implements Runnable {
    private final ContinuationChain continuation;
    private final BaseTask task;

    ContinuationRunner(ContinuationChain continuationChain, BaseTask task) {
        this.continuation = continuationChain;
        this.task = task;
    }

    @Override
    public final void run() {
        BaseTask then;
        // A WrappedTaskException is unwrapped so the result task fails with the underlying
        // Exception; a cause that is absent or not an Exception leaves the wrapper itself as the
        // failure.
        try {
            then = (BaseTask) this.continuation.continuation.apply(this.task);
        } catch (WrappedTaskException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Exception) {
                this.continuation.source.setException((Exception) cause);
            } else {
                this.continuation.source.setException(e);
            }
            return;
        } catch (Exception e) {
            this.continuation.source.setException(e);
            return;
        }
        // A null return becomes a NullPointerException failure on the result task.
        if (then == null) {
            this.continuation.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // These listeners use DefaultExecutors.DEFAULT, not the executor the chain was built with.
        then.addSuccessListener(DefaultExecutors.DEFAULT, this.continuation);
        then.addFailureListener(DefaultExecutors.DEFAULT, this.continuation);
        then.addCancelListener(DefaultExecutors.DEFAULT, this.continuation);
    }
}
