package app.model;

import org.json.JSONException;

/**
 * Turns one result into the next async stage. apply may throw JSONException.
 */
public interface ResultContinuation<TResult, TContinuationResult> {
    AsyncResult<TContinuationResult> apply(TResult tresult) throws JSONException;
}
