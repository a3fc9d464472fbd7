package app.model;

// The outcome of a task: its result, its failure, or its cancellation.
interface OutcomeListener<TResult> {
    void onSuccess(TResult result);

    void onFailure(Exception exception);

    void onCanceled();
}
