/*
 * Provides a lazily created singleton TaskExecutor that forwards disk IO, main-thread posting and
 * main-thread checks to whatever executor the public field current holds. getInstance uses
 * double-checked locking on the volatile INSTANCE, so concurrent first calls still build a single
 * instance.
 */
package app.model;

import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import java.util.concurrent.Executor;

public class TouchDelegate extends TaskExecutor {
    private static volatile TouchDelegate INSTANCE;
    public TaskExecutor current;
    /**
     * Default executor that current points to until something replaces it.
     */
    private TaskExecutor base = new DefaultTaskExecutor();
    
    static {
        new Executor() {
            @Override
            public final void execute(Runnable runnable) {
                TouchDelegate.getInstance().current.postToMainThread(runnable);
            }
        };
        new Executor() {
            @Override
            public final void execute(Runnable runnable) {
                TouchDelegate.getInstance().current.executeOnDiskIO(runnable);
            }
        };
    }
    
    private TouchDelegate() {
        TaskExecutor initial = this.base;
        // current starts as a DefaultTaskExecutor. All three task methods forward to current, so
        // replacing it redirects later calls.
        this.current = initial;
    }
    
    public static TouchDelegate getInstance() {
        // The unlocked check skips synchronization once the instance exists; volatile makes the
        // fully constructed object visible to other threads.
        if (INSTANCE != null) {
            return INSTANCE;
        }
        synchronized (TouchDelegate.class) {
            // Rechecked under the lock because another thread may have created the instance while
            // this one waited.
            if (INSTANCE == null) {
                INSTANCE = new TouchDelegate();
            }
        }
        return INSTANCE;
    }
    
    @Override
    public final void executeOnDiskIO(Runnable runnable) {
        this.current.executeOnDiskIO(runnable);
    }
    
    @Override
    public final void postToMainThread(Runnable runnable) {
        this.current.postToMainThread(runnable);
    }
    
    @Override
    public final boolean isMainThread() {
        return this.current.isMainThread();
    }
}
