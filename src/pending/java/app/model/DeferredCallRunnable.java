/*
 * Wraps a target so that its setHasDecor method runs whenever this Runnable is executed.
 */
package app.model;

final class DeferredCallRunnable implements Runnable {
    private final ActivityTransitionCoordinator.ActionBar target;

    DeferredCallRunnable(ActivityTransitionCoordinator.ActionBar actionBar) {
        this.target = actionBar;
    }

    @Override
    public final void run() {
        this.target.setHasDecor();
    }
}
