/*
 * Relays each check-state change of a compound button to the held IdealConfirmationFragment by
 * calling onEmailToggled with the new checked value. The button itself is not passed on.
 */
package app.model;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

public final class BackgroundToggleListener implements OnCheckedChangeListener {
    private IdealConfirmationFragment idealFragment;

    public BackgroundToggleListener(IdealConfirmationFragment idealConfirmationFragment) {
        this.idealFragment = idealConfirmationFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.idealFragment.onEmailToggled(isChecked);
    }
}
