/*
 * Copies the place field's text into the contra account fragment's contraAccount.place on every
 * change. A cleared value leaves the stored place as it was.
 */
package app.model;

import android.widget.EditText;

final class PlaceChangeListener implements FormField.ValueListener {
    private ContraAccountFeatureFragment fragment;
    PlaceChangeListener(ContraAccountFeatureFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onValueCleared(Object view) {
        EditText fv = (EditText) view;
    }
    @Override
    public void onValueChanged(Object view) {
        EditText fv = (EditText) view;
        fragment.contraAccount.place = fv.getText().toString();
    }
}
