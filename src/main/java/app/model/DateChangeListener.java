/*
 * On each change, parses the savings date field's text and stores the Calendar as both the
 * fragment's selectedDate and the requirements record's date. A cleared value leaves both as they
 * were.
 */
package app.model;

import android.widget.EditText;

final class DateChangeListener implements FormField.ValueListener {
    private SavingsProductFeatureFragment fragment;

    DateChangeListener(SavingsProductFeatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueCleared(Object view) {
        EditText fv = (EditText) view;
    }
    @Override
    public void onValueChanged(Object view) {
        EditText fv = (EditText) view;
        fragment.selectedDate = DateUtils.parseDashDate(fv.getText().toString());
        // Both fields end up referring to the same Calendar object.
        fragment.requirements.date = fragment.selectedDate;
    }
}
