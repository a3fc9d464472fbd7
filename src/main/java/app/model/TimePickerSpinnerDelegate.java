package app.model;

import android.content.DialogInterface;

/**
 * Dialog button that leaves the scanner screen as if back were pressed.
 */
public final class TimePickerSpinnerDelegate implements DialogInterface.OnClickListener {
    private final WrapperListAdapter activity;

    public TimePickerSpinnerDelegate(WrapperListAdapter activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.navigateBack();
    }
}
