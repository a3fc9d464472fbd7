package app.model;

/**
 * Runs work off the calling thread: executeTask in the background, postTask on the main thread.
 */
public abstract class MotionEvent {
    public abstract void executeTask(Runnable runnable);

    public abstract void postTask(Runnable runnable);

    /** Whether the calling thread is the one postTask runs on. */
    public abstract boolean isTaskThread();
}
