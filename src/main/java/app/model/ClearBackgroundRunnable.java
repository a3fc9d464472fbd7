/*
 * When run, clears the background of the row listener's anchor view; resource 0 removes the
 * background drawable.
 */
package app.model;

public final class ClearBackgroundRunnable implements Runnable {
    private SavingsGoalAdapter.RowClickListener application;

    @Override
    public final void run() {
        this.application.anchor.setBackgroundResource(0);
    }

    public ClearBackgroundRunnable(SavingsGoalAdapter.RowClickListener application) {
        this.application = application;
    }
}
