/*
 * Chains a continuation that returns a task. When the first task completes, a ContinuationRunner
 * applies the continuation on the executor, and this object then listens to the returned task and
 * copies its success, failure or cancellation into the result task.
 */
package app.model;

import java.util.concurrent.Executor;

final class ContinuationChain<TResult, TContinuationResult> implements OutcomeListener<TContinuationResult>, CompletionListener<TResult> {
    private final Executor executor;
    /**
     * Package-visible so ContinuationRunner can call the continuation and resolve the source task.
     */
    final ContinuationFunction<TResult, BaseTask<TContinuationResult>> continuation;
    final ResultTask<TContinuationResult> source;

    public ContinuationChain(Executor executor, ContinuationFunction<TResult, BaseTask<TContinuationResult>> continuation, ResultTask<TContinuationResult> resultTask) {
        this.executor = executor;
        this.continuation = continuation;
        this.source = resultTask;
    }

    @Override
    public final void onComplete(BaseTask<TResult> completedTask) {
        // Runs on every completion, whatever its outcome; the continuation decides what to do with
        // a failed or canceled task.
        this.executor.execute(new ContinuationRunner(this, completedTask));
    }

    @Override
    public final void onSuccess(TContinuationResult tContinuationResult) {
        this.source.setResult(tContinuationResult);
    }

    @Override
    public final void onCanceled() {
        this.source.cancel();
    }

    @Override
    public final void onFailure(Exception exception) {
        this.source.setException(exception);
    }
}
