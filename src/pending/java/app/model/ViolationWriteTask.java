/*
 * Runnable that, when run, hands the violation captured at construction to the profiler's write
 * method, on whichever thread runs it.
 */
package app.model;

final class ViolationWriteTask implements Runnable {
    private final Profiler profiler;
    private final Violation violation;

    ViolationWriteTask(Profiler profiler, Violation violation) {
        this.profiler = profiler;
        this.violation = violation;
    }

    @Override
    public final void run() {
        this.profiler.write(this.violation);
    }
}
