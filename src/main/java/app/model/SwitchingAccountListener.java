/*
 * Stores the current-account IBAN in the switching fragment's selectedAccount on each value
 * change. An IBAN shorter than three characters is stored as an empty string, and clears are
 * ignored.
 */
package app.model;

import nl.snsbank.snsbankieren.R;

final class SwitchingAccountListener implements FormField.ValueListener {
    private ProductFeatureSwitchingFragment fragment;

    SwitchingAccountListener(ProductFeatureSwitchingFragment parent) {
        fragment = parent;
    }

    @Override
    public final void onValueCleared(Object view) {

    }

    @Override
    public final void onValueChanged(Object object) {
        DescriptionRow view = (DescriptionRow) object;
        // The length test reads the child found in the container, while the stored value comes
        // from the row passed in. For example, a length of 2, as with "NL", gives "".
        DescriptionRow currentAccountRow = (DescriptionRow) fragment.getChildFragmentManager().findFragmentById(R.id.view_signup_product_feature_changebank_currentaccount_container);
        // Accounts shorter than three characters are stored as empty.
        fragment.selectedAccount = currentAccountRow.getIban().length() < 3 ? "" : view.getIban();
    }
}
