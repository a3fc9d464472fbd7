/*
 * Lets a producer complete a task from outside: getTask gives consumers the ResultTask, and the
 * set and trySet methods resolve it.
 */
package app.model;

public final class TaskCompletionSource<TResult> {
    public final ResultTask<TResult> source = new ResultTask<>();

    public final BaseTask<TResult> getTask() {
        return this.source;
    }

    public final void setResult(TResult tResult) {
        this.source.setResult(tResult);
    }

    /**
     * The try variants return the boolean that ResultTask reports.
     */
    public final boolean trySetResult(TResult tResult) {
        return this.source.trySetResult(tResult);
    }

    public final void setException(Exception exception) {
        this.source.setException(exception);
    }

    public final boolean trySetException(Exception exception) {
        return this.source.trySetException(exception);
    }
}
