package app.model;

import android.widget.EditText;
import java.math.BigDecimal;

/**
 * Writes the amount field into the fragment's requirements record.
 */
final class AmountChangeListener implements ValidatedField.Listener {
    private SavingsProductFeatureFragment fragment;

    AmountChangeListener(SavingsProductFeatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBound(Object view) {
        EditText fv = (EditText) view;
    }
    @Override
    public void onChanged(Object view) {
        EditText fv = (EditText) view;
        // The text must parse as a decimal. Empty text makes BigDecimal throw
        // NumberFormatException.
        fragment.requirements.amount = new BigDecimal(fv.getText().toString());
    }
}
