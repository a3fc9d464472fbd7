/*
 * Callback that turns a completed BaseTask into a new result; it may throw.
 */
package app.model;

public interface TaskContinuation<TResult, TContinuationResult> {
    TContinuationResult then(BaseTask<TResult> task) throws Exception;
}
