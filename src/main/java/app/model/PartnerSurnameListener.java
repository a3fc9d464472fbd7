/*
 * Copies the partner-surname text into NameRegistrationFragment.partnerSurname on each
 * onValueChanged call; the fragment nulls it at submit if the partner switch is unchecked. The
 * value passed must be an EditText.
 */
package app.model;

import android.widget.EditText;

final class PartnerSurnameListener implements FormField.ValueListener {

    private NameRegistrationFragment fragment;

    PartnerSurnameListener(final NameRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChanged(final Object value) {
        final EditText editText = (EditText) value;
        fragment.partnerSurname = editText.getText().toString();
    }

    @Override
    public final void onValueCleared(final Object value) {
        final EditText editText = (EditText) value;
    }
}
