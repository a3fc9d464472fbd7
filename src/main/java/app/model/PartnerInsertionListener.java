/*
 * Copies the partner-insertion text into NameRegistrationFragment.partnerInsertion on each
 * onValueChanged call; the fragment nulls it at submit if the partner switch is unchecked. The
 * value passed must be an EditText.
 */
package app.model;

import android.widget.EditText;

final class PartnerInsertionListener implements FormField.ValueListener {

    private NameRegistrationFragment fragment;

    PartnerInsertionListener(final NameRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChanged(final Object value) {
        final EditText editText = (EditText) value;
        fragment.partnerInsertion = editText.getText().toString();
    }

    @Override
    public final void onValueCleared(final Object value) {
        final EditText editText = (EditText) value;
    }
}
