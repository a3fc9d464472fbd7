/*
 * Base for work run against a MeasurementClient: the constructor stamps the times, and run() calls
 * the subclass's execute() unless the client is already marked failed.
 */
package app.model;

abstract class ClientTask implements Runnable {
    final long endTime;
    final MeasurementClient permission;
    final boolean reportErrors;
    final long startTime;

    ClientTask(MeasurementClient measurementClient, boolean reportErrors) {
        this.permission = measurementClient;
        // startTime is wall-clock millis and endTime is elapsed realtime, both taken when the task
        // is built rather than when it runs.
        this.startTime = measurementClient.clock.currentTimeMillis();
        this.endTime = measurementClient.clock.elapsedRealtime();
        this.reportErrors = reportErrors;
    }

    /**
     * Hook run when the task is skipped or execute() throws, not after a normal finish.
     */
    protected void onFinished() {
    }

    abstract void execute();

    @Override
    public final void run() {
        // Skip the work once the client has failed
        if (this.permission.failed) {
            onFinished();
            return;
        }
        try {
            execute();
        } catch (Exception e) {
            // The exception goes to the client with this task's reportErrors choice before
            // onFinished runs.
            MeasurementClient.access$500(this.permission, e, false, this.reportErrors);
            onFinished();
        }
    }
}
