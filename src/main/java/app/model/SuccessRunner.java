/*
 * Applies a ContinuationTask's continuation to the finished task and writes the result or failure
 * into the continuation's result task.
 */
package app.model;

final class SuccessRunner implements Runnable {
    private final ContinuationTask continuationTask;
    private final BaseTask task;

    SuccessRunner(ContinuationTask continuationTask, BaseTask task) {
        this.continuationTask = continuationTask;
        this.task = task;
    }

    @Override
    public final void run() {
        // A canceled source cancels the result without calling the continuation; a failed source
        // still reaches the continuation, which receives the task itself.
        if (this.task.isCanceled()) {
            this.continuationTask.task.cancel();
            return;
        }
        Object result;
        try {
            result = this.continuationTask.successContinuation.apply(this.task);
        } catch (WrappedTaskException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Exception) {
                this.continuationTask.task.setException((Exception) cause);
            } else {
                this.continuationTask.task.setException(e);
            }
            return;
        } catch (Exception e2) {
            this.continuationTask.task.setException(e2);
            return;
        }
        // A null result is passed to setResult as is, unlike ContinuationRunner, where a null task
        // becomes a failure.
        this.continuationTask.task.setResult(result);
    }
}
