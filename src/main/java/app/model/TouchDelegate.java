package app.model;

import java.util.concurrent.Executor;

public class TouchDelegate extends MotionEvent {
    /**
     * The field is volatile so that the unlocked first check in getInstance sees a fully built
     * instance.
     */
    private static volatile TouchDelegate INSTANCE;
    public MotionEvent current;
    private MotionEvent base = new PointerIcon();
    
    static {
        new Executor() {
            @Override
            public final void execute(Runnable runnable) {
                TouchDelegate.getInstance().current.postTask(runnable);
            }
        };
        new Executor() {
            @Override
            public final void execute(Runnable runnable) {
                TouchDelegate.getInstance().current.executeTask(runnable);
            }
        };
    }
    
    private TouchDelegate() {
        MotionEvent initial = this.base;
        // current starts as the PointerIcon default. All three task methods forward to current, so
        // replacing it redirects later calls.
        this.current = initial;
    }
    
    public static TouchDelegate getInstance() {
        if (INSTANCE != null) {
            return INSTANCE;
        }
        // The lock is taken only while no instance exists, and the second check keeps racing
        // threads from each building one.
        synchronized (TouchDelegate.class) {
            if (INSTANCE == null) {
                INSTANCE = new TouchDelegate();
            }
        }
        return INSTANCE;
    }
    
    @Override
    public final void executeTask(Runnable runnable) {
        this.current.executeTask(runnable);
    }
    
    @Override
    public final void postTask(Runnable runnable) {
        this.current.postTask(runnable);
    }
    
    @Override
    public final boolean isTaskThread() {
        return this.current.isTaskThread();
    }
}
