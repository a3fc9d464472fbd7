package app.model;

/** Turns a successful task's result into the next task. */
interface SuccessContinuation<TResult, TContinuationResult> {
    BaseTask<TContinuationResult> then(TResult result) throws Exception;
}
