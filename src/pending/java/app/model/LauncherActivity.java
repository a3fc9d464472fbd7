/*
 * Holds an ActionBar and a ConnectionResult so that bar.handle(res) runs later, on whichever
 * thread calls run.
 */
package app.model;

final class LauncherActivity implements Runnable {
    private final ActivityTransitionCoordinator.ActionBar bar;
    private final com.google.android.gms.common.ConnectionResult res;

    LauncherActivity(ActivityTransitionCoordinator.ActionBar bar, com.google.android.gms.common.ConnectionResult res) {
        this.bar = bar;
        this.res = res;
    }

    @Override
    public final void run() {
        this.bar.handle(this.res);
    }
}
