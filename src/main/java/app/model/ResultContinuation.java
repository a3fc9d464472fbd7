/*
 * Maps a task result to a follow-up BaseTask, possibly throwing JSONException.
 */
package app.model;

import org.json.JSONException;

public interface ResultContinuation<TResult, TContinuationResult> {
    BaseTask<TContinuationResult> apply(TResult tresult) throws JSONException;
}
