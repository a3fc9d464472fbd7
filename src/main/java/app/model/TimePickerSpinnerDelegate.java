package app.model;

/**
 * Dialog button that leaves the scanner screen as if back were pressed.
 */
public final class TimePickerSpinnerDelegate implements android.content.DialogInterface.OnClickListener {
    private final WrapperListAdapter activity;

    public TimePickerSpinnerDelegate(WrapperListAdapter activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        activity.navigateBack();
    }
}
