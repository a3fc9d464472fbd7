/*
 * Keeps the contra account number in step with the number row. On each change it stores the row's
 * IBAN, or an empty string when the entered text is too short.
 */
package app.model;

import nl.snsbank.snsbankieren.R;

final class NumberChangeListener implements FormField.ValueListener {
    private ContraAccountFeatureFragment fragment;

    NumberChangeListener(ContraAccountFeatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueCleared(Object view) {
        DescriptionRow fv = (DescriptionRow) view;
    }
    @Override
    public void onValueChanged(Object view) {
        DescriptionRow fv = (DescriptionRow) view;
        // The length check reads the row found by container id, while the stored value comes from
        // the passed view.
        final String enteredText = ((DescriptionRow) fragment.getChildFragmentManager()
                .findFragmentById(R.id.view_signup_product_feature_contraaccount_number_container))
                .getIban();
        // Fewer than three characters counts as no IBAN: "NL" stores "", while "NL9" stores the
        // row's IBAN.
        boolean noIban = enteredText.length() < 3;
        fragment.contraAccount.number = noIban ? "" : fv.getIban();
    }
}
