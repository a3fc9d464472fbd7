/*
 * Shows a dialog with a NumberPicker running from 0 to 99 that opens at a value the caller
 * chooses, and labels 0 with a string resource instead of the digit. newInstance stores the range
 * and the start value in the fragment arguments and keeps the listener in a field. onCreateDialog
 * reads the arguments back to set up the picker and its displayed labels.
 */
package app.model;

import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import nl.snsbank.snsbankieren.R;

public final class NumberPickerDialog extends BaseFragment {
    NumberPickerListener listener;
    NumberPicker numberPicker;

    public interface NumberPickerListener {
        void onValueSelected(int i);
    }

    /**
     * Only the start value varies; the range is always 0 to 99.
     */
    public static NumberPickerDialog newInstance(NumberPickerListener numberPickerListener, int i) {
        NumberPickerDialog numberPickerDialog = new NumberPickerDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("VALUE_ARG", i);
        bundle.putInt("MIN_VALUE_ARG", 0);
        bundle.putInt("MAX_VALUE_ARG", 99);
        numberPickerDialog.setArguments(bundle);
        numberPickerDialog.listener = numberPickerListener;
        return numberPickerDialog;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Builder builder = new Builder(requireContext());
        builder.setTitle(2131887724);
        builder.setPositiveButton(2131887679, new SelectDocumentClickListener(this));
        View inflate = View.inflate(requireContext(), 2131558805, (ViewGroup) null);
        builder.setView(inflate);
        this.numberPicker = (NumberPicker) inflate.findViewById(R.id.number_picker);
        this.numberPicker.setMinValue(getArguments().getInt("MIN_VALUE_ARG"));
        this.numberPicker.setMaxValue(getArguments().getInt("MAX_VALUE_ARG"));
        this.numberPicker.setValue(getArguments().getInt("VALUE_ARG"));
        NumberPicker numberPicker2 = this.numberPicker;
        int minValue = numberPicker2.getMinValue();
        int maxValue = numberPicker2.getMaxValue();
        // There is one label per value, so 0..99 gives 100 entries. The loop stores each label at
        // strArr[value], which matches the array slots because the minimum is 0.
        String[] strArr = new String[((maxValue - minValue) + 1)];
        while (minValue <= maxValue) {
            // The minimum gets the resource text and every other value shows its own digits, so 0
            // reads as that text and 7 reads as "7".
            if (minValue == getArguments().getInt("MIN_VALUE_ARG")) {
                strArr[minValue] = getString(2131887402);
            } else {
                strArr[minValue] = Integer.toString(minValue);
            }
            minValue++;
        }
        numberPicker2.setDisplayedValues(strArr);
        this.numberPicker.setFocusable(true);
        this.numberPicker.setFocusableInTouchMode(true);
        return builder.create();
    }

    @Override
    public final int getStyleRes() {
        return -1;
    }

    public final int getDialogHeight() {
        return -1;
    }
}
