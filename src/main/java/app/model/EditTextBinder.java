/*
 * ValidatedField binder that writes the fragment's required amount into an EditText as
 * String.valueOf text, or an empty string when no amount is set.
 */
package app.model;

import android.widget.EditText;

public final class EditTextBinder implements ValidatedField.Binder {
    private SavingsProductFeatureFragment fragment;

    public EditTextBinder(SavingsProductFeatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void bind(Object item) {
        SavingsProductFeatureFragment fragment = this.fragment;
        EditText editText = (EditText) item;
        String text;
        if (fragment.requirements.amount == null) {
            text = "";
        } else {
            // This branch is only reached for a non-null amount, so the field never shows the text
            // "null".
            text = String.valueOf(fragment.requirements.amount);
        }

        editText.setText(text);
    }
}
