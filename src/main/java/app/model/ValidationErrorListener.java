package app.model;

import android.widget.EditText;

/**
 * Puts the cursor back in the place of birth field when its value is refused.
 */
final class ValidationErrorListener implements ValidatedField.ErrorCallback<EditText> {
    private PlaceOfBirthFragment fragment;

    ValidationErrorListener(PlaceOfBirthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(EditText view) {
        view.requestFocus();
    }
}
