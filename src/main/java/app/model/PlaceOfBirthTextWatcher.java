/*
 * Copies the EditText's text into the fragment's placeOfBirth on every change. A clear does
 * nothing, so the field keeps its last value.
 */
package app.model;

import android.widget.EditText;

final class PlaceOfBirthTextWatcher implements FormField.ValueListener<EditText> {
    private PlaceOfBirthFragment fragment;

    PlaceOfBirthTextWatcher(PlaceOfBirthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChanged(EditText editTextView) {
        this.fragment.placeOfBirth = editTextView.getText().toString();
    }

    @Override
    public final void onValueCleared(EditText editTextView) {
    }
}
