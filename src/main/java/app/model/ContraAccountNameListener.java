/*
 * Copies the contra-account name field's text into the owning fragment's contraAccount.holderName
 * on every value change; clearing the field leaves the stored name as it was.
 */
package app.model;

import android.widget.EditText;

final class ContraAccountNameListener implements FormField.ValueListener {
    private ProductFeatureContraAccountFragment fragment;

    ContraAccountNameListener(ProductFeatureContraAccountFragment parent) {
        fragment = parent;
    }

    @Override
    public final void onValueCleared(Object view) {

    }

    @Override
    public final void onValueChanged(Object object) {
        EditText view = (EditText) object;
        // contraAccount must already be non-null here, since holderName is assigned on it
        // directly.
        fragment.contraAccount.holderName = view.getText().toString();
    }
}
