package app.model;

final class LauncherActivity implements Runnable {
    private final ActivityTransitionCoordinator.ActionBar bar;
    private final InterpolatorRes res;

    LauncherActivity(ActivityTransitionCoordinator.ActionBar bar, InterpolatorRes res) {
        this.bar = bar;
        this.res = res;
    }

    @Override
    public final void run() {
        this.bar.handle(this.res);
    }
}
