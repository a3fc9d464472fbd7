/*
 * Binder that copies the fragment's stored place of birth into the given EditText, replacing
 * whatever text it held.
 */
package app.model;

import android.widget.EditText;

public final class PlaceOfBirthTextBinder implements ValidatedField.Binder {
    private final PlaceOfBirthFragment fragment;

    public PlaceOfBirthTextBinder(PlaceOfBirthFragment placeOfBirthFragment) {
        this.fragment = placeOfBirthFragment;
    }

    @Override
    public final void bind(Object obj) {
        ((EditText) obj).setText(this.fragment.placeOfBirth);
    }
}
