/*
 * A callback handed the BaseTask once that task completes.
 */
package app.model;

interface CompletionListener<TResult> {
    void onComplete(BaseTask<TResult> task);
}
