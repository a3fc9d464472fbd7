/*
 * When run, sets the busy flag on the activity's outer object to false, whatever its value was
 * before.
 */
package app.model;

public final class ResetFlagRunnable implements Runnable {
    private ActionHost.Activity activity;

    @Override
    public final void run() {
        this.activity.outer.busy = false;
    }

    public ResetFlagRunnable(ActionHost.Activity activity) {
        this.activity = activity;
    }
}
