/*
 * A DatePickerDialog that runs its own button handling first and then, when the positive button is
 * pressed, forwards the date stored on its fragment to the fragment's listener.
 */
package app.model;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

final class PickerDialog extends DatePickerDialog {

    private DatePickerFragment fragment;

    PickerDialog(DatePickerFragment fragment, Context context, DatePickerDialog.OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);

        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This runs first. For the positive button, DatePickerDialog calls its callback, the
        // fragment's onDateSet, which clamps and stores the date that is read below.
        super.onClick(dialog, which);

        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                if (fragment.listener != null) {
                    fragment.listener.onDateSet(fragment.datePicker, fragment.year, fragment.month, fragment.dayOfMonth);
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        // Intentionally skips DatePickerDialog's own onStop handling
    }
}
