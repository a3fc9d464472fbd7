/*
 * Holds a value-returning continuation and the result task it fills; when the source task
 * completes it schedules a SuccessRunner on the executor, which applies the continuation and
 * records the outcome.
 */
package app.model;

import java.util.concurrent.Executor;

final class ContinuationTask<TResult, TContinuationResult> implements CompletionListener<TResult> {
    private final Executor executor;
    /**
     * Package-visible so SuccessRunner can read the continuation and its target task.
     */
    final ContinuationFunction<TResult, TContinuationResult> successContinuation;
    final ResultTask<TContinuationResult> task;

    public ContinuationTask(Executor executor, ContinuationFunction<TResult, TContinuationResult> continuation, ResultTask<TContinuationResult> resultTask) {
        this.executor = executor;
        this.successContinuation = continuation;
        this.task = resultTask;
    }

    @Override
    public final void onComplete(BaseTask<TResult> completedTask) {
        // Scheduled on every completion; SuccessRunner handles the canceled case.
        this.executor.execute(new SuccessRunner(this, completedTask));
    }
}
