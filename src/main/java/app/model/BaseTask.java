package app.model;

import java.util.concurrent.Executor;

/** The outcome of work that may still be running; listeners run once it is complete. */
public abstract class BaseTask<TResult> {
    public abstract boolean isCanceled();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract BaseTask<TResult> addSuccessListener(Executor executor, OutcomeListener<? super TResult> listener);

    public abstract BaseTask<TResult> addFailureListener(Executor executor, OutcomeListener<?> listener);

    public abstract BaseTask<TResult> addCancelListener(Executor executor, OutcomeListener<?> listener);
}
