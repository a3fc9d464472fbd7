package app.model;

import androidx.arch.core.executor.DefaultTaskExecutor;

/** The default MotionEvent: the library's background pool and the main looper. */
final class PointerIcon extends MotionEvent {
    private final DefaultTaskExecutor executor = new DefaultTaskExecutor();

    @Override
    public final void executeTask(Runnable runnable) {
        executor.executeOnDiskIO(runnable);
    }

    @Override
    public final void postTask(Runnable runnable) {
        executor.postToMainThread(runnable);
    }

    @Override
    public final boolean isTaskThread() {
        return executor.isMainThread();
    }
}
