/*
 * Runs a Callable and hands its outcome to a ResultTask. A normal return goes to setResult, any
 * Exception goes to setException unchanged, and any other Throwable is first wrapped in a
 * RuntimeException.
 */
package app.model;

import java.util.concurrent.Callable;

final class PrintManager implements Runnable {

    /**
     * The job that receives the outcome.
     */
    private final ResultTask job;

    /**
     * The work to run.
     */
    private final Callable callable;

    PrintManager(final ResultTask job, final Callable callable) {
        this.job = job;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            job.setResult(callable.call());
        } catch (Exception e) {
            job.setException(e);
        } catch (Throwable t) {
            job.setException(new RuntimeException(t));
        }
    }
}
