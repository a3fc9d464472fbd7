package app.model;

import java.util.concurrent.Executor;

/**
 * Runs a success continuation on the executor once the source task completes; the outcome of the
 * task it returns goes into the result task.
 */
final class SuccessContinuationListener<TResult, TContinuationResult> implements OutcomeListener<TContinuationResult>, CompletionListener<TResult> {
    private final Executor executor;
    final SuccessContinuation<TResult, TContinuationResult> continuation;
    private final ResultTask<TContinuationResult> task;

    SuccessContinuationListener(Executor executor, SuccessContinuation<TResult, TContinuationResult> continuation, ResultTask<TContinuationResult> task) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public final void onComplete(BaseTask<TResult> completedTask) {
        this.executor.execute(new SuccessContinuationRunnable(this, completedTask));
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        this.task.setResult(result);
    }

    @Override
    public final void onFailure(Exception exception) {
        this.task.setException(exception);
    }

    @Override
    public final void onCanceled() {
        this.task.cancel();
    }
}
