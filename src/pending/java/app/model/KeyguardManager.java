/*
 * Captures an ActionBar and an index so that running the task later passes both to
 * ActivityTransitionCoordinator.ActionBar.dispatchIndex.
 */
package app.model;

final class KeyguardManager implements java.lang.Runnable {
    private final ActivityTransitionCoordinator.ActionBar bar;
    private final int index;

    KeyguardManager(ActivityTransitionCoordinator.ActionBar bar, int index) {
        this.bar = bar;
        this.index = index;
    }

    @Override
    public final void run() {
        ActivityTransitionCoordinator.ActionBar.dispatchIndex(this.bar, this.index);
    }
}
