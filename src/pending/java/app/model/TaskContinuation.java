package app.model;

public interface TaskContinuation<TResult, TContinuationResult> {
    TContinuationResult then(TaskResult<TResult> task) throws Exception;
}
