/*
 * Copies the surname text into NameRegistrationFragment.surname on each onValueChanged call, so
 * the fragment's saved state and its onSubmit call use the latest value; the value passed must be
 * an EditText.
 */
package app.model;

import android.widget.EditText;

final class SurnameListener implements FormField.ValueListener {

    private NameRegistrationFragment fragment;

    SurnameListener(final NameRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChanged(final Object value) {
        final EditText editText = (EditText) value;
        fragment.surname = editText.getText().toString();
    }

    @Override
    public final void onValueCleared(final Object value) {
        final EditText editText = (EditText) value;
    }
}
