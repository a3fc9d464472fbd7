package app.model;

public final class ClearBackgroundRunnable implements Runnable {
    private SavingsGoalAdapter.Application application;

    @Override
    public final void run() {
        // Resource id 0 removes the background instead of loading one.
        this.application.write.setBackgroundResource(0);
    }

    public ClearBackgroundRunnable(SavingsGoalAdapter.Application application) {
        this.application = application;
    }
}
