package app.model;

import nl.snsbank.snsbankieren.R;

public final class PaddingRestoreRunnable implements Runnable {
    private SavingsGoalAdapter.Application application;

    @Override
    public final void run() {
        // Padding is saved first because setting a background resource can replace it with the
        // drawable's padding; it is reapplied right after.
        int paddingLeft = this.application.write.getPaddingLeft();
        int paddingTop = this.application.write.getPaddingTop();
        int paddingRight = this.application.write.getPaddingRight();
        int paddingBottom = this.application.write.getPaddingBottom();
        this.application.write.setBackgroundResource(R.drawable.pressed_bg);
        this.application.write.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public PaddingRestoreRunnable(SavingsGoalAdapter.Application application) {
        this.application = application;
    }
}
