/*
 * Click handler that tells the savings goal icon fragment's listener the icon picker was closed,
 * reading the listener at click time.
 */
package app.model;

import android.view.View;

public final class PaddingClickListener3 implements View.OnClickListener {
    private SavingsGoalIconFragment fragment;

    @Override
    public void onClick(View view) {
        fragment.listener.onIconPickerClosed();
    }

    public PaddingClickListener3(SavingsGoalIconFragment fragment) {
        this.fragment = fragment;
    }
}
