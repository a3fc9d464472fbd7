/*
 * Copies the raw initials text into NameRegistrationFragment.initials on each onValueChanged call;
 * the fragment formats it and strips spaces and dots before onSubmit. The value passed must be an
 * EditText.
 */
package app.model;

import android.widget.EditText;

final class InitialsListener implements FormField.ValueListener {

    private NameRegistrationFragment fragment;

    InitialsListener(final NameRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChanged(final Object value) {
        final EditText editText = (EditText) value;
        fragment.initials = editText.getText().toString();
    }

    @Override
    public final void onValueCleared(final Object value) {
        final EditText editText = (EditText) value;
    }
}
