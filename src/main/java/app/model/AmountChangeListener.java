/*
 * Stores the amount the user typed into the fragment's requirements record whenever the field's
 * value changes. A cleared value changes nothing.
 */
package app.model;

import android.widget.EditText;
import java.math.BigDecimal;

final class AmountChangeListener implements FormField.ValueListener {
    private SavingsProductFeatureFragment fragment;

    AmountChangeListener(SavingsProductFeatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueCleared(Object view) {
        EditText fv = (EditText) view;
    }
    @Override
    public void onValueChanged(Object view) {
        EditText fv = (EditText) view;
        // Text that is not a plain decimal number makes the BigDecimal constructor throw
        // NumberFormatException.
        fragment.requirements.amount = new BigDecimal(fv.getText().toString());
    }
}
