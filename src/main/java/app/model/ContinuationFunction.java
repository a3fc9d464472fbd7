/*
 * Maps a BaseTask to a continuation result; apply may throw.
 */
package app.model;

interface ContinuationFunction<TResult, TContinuationResult> {
    TContinuationResult apply(BaseTask<TResult> task) throws Exception;
}
