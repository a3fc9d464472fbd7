/*
 * Gives the row listener's anchor view the pressed_bg background while keeping its current
 * padding.
 */
package app.model;

import nl.snsbank.snsbankieren.R;

public final class PaddingRestoreRunnable implements Runnable {
    private SavingsGoalAdapter.RowClickListener application;

    @Override
    public final void run() {
        int paddingLeft = this.application.anchor.getPaddingLeft();
        int paddingTop = this.application.anchor.getPaddingTop();
        int paddingRight = this.application.anchor.getPaddingRight();
        int paddingBottom = this.application.anchor.getPaddingBottom();
        this.application.anchor.setBackgroundResource(R.drawable.pressed_bg);
        this.application.anchor.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public PaddingRestoreRunnable(SavingsGoalAdapter.RowClickListener application) {
        this.application = application;
    }
}
