/*
 * Passes a stored result to the owner's handler when run; the cast to HistoryResult happens at
 * that point, so a result of another type fails only at run time.
 */
package app.model;

final class ResultDeliveryTask implements java.lang.Runnable {
    final ResultSource owner;
    final TaskResult info;

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.handler.handle((HistoryResult) this.info);
    }

    ResultDeliveryTask(ResultSource resultSource, TaskResult taskResult) {
        this.owner = resultSource;
        this.info = taskResult;
    }
}
