/*
 * Schedules a per-instance Runnable, built from this object and its host, on a Handler bound to
 * the main looper that all instances share. scheduledTime doubles as the pending flag: schedule
 * stamps it with the host's current time and cancel resets it to zero.
 */
package app.model;

import com.google.android.gms.common.internal.Preconditions;

import android.os.Handler;

abstract class DelayedAction
{
    private static volatile Handler handler;
    private final Host host;
    volatile long scheduledTime;
    private final Runnable task;
    
    DelayedAction(final Host host) {
        super();
        Preconditions.checkNotNull(host);
        this.host = host;
        this.task = new DelayedActionRunnable(this, host);
    }
    
    /**
     * Creates the shared handler lazily with double-checked locking; the field is volatile so
     * other threads see the finished object.
     */
    private final Handler getHandler() {
        if (DelayedAction.handler != null) {
            return DelayedAction.handler;
        }
        synchronized (DelayedAction.class) {
            if (DelayedAction.handler == null) {
                DelayedAction.handler = new MainLooperHandler(this.host.getContext().getMainLooper());
            }
            return DelayedAction.handler;
        }
    }
    
    public abstract void execute();
    
    final void cancel() {
        this.scheduledTime = 0L;
        this.getHandler().removeCallbacks(this.task);
    }
    
    public final void schedule(final long n) {
        // Cancelling first means each call leaves at most one post of this task queued, and a
        // negative delay just leaves the action cancelled.
        this.cancel();
        if (n >= 0L) {
            this.scheduledTime = this.host.getDistroRulesVersion().currentTime();
            if (!this.getHandler().postDelayed(this.task, n)) {
                this.host.getFormatException().logger().log("Failed to schedule delayed post. time", n);
            }
        }
    }
    
    public final boolean isPending() {
        return this.scheduledTime != 0L;
    }
}
