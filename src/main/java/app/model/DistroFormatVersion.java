package app.model;

/**
 * Runs a task after setting the priority of the running thread.
 */
public final class DistroFormatVersion implements Runnable {
    private final java.lang.Runnable delegate;
    private final int priority;

    /**
     * @param delegate actual task.
     * @param asyncPriority not used; the priority is always 0.
     */
    public DistroFormatVersion(java.lang.Runnable delegate, int asyncPriority) {
        this.delegate = delegate;
        this.priority = 0;
    }

    @Override
    public void run() {
        // The priority is set on whichever thread runs this task, before the delegate runs. It is
        // not restored afterwards.
        android.os.Process.setThreadPriority(priority);
        delegate.run();
    }
}
