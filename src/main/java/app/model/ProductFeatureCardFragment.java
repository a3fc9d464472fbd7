/*
 * Shows a card choice between a standard-card row and a personal-card row and reports the
 * resulting card type to a listener. The factory puts the initial selection, the allowed options
 * and the applicant name into the argument bundle under fixed keys. Both rows are bound from
 * selectedCard. When errors are cleared, the error presenter works out the final selection from
 * the allowed options and the two checkboxes and passes it to listener.onCardSelected.
 * onViewCreated labels the standard row with the applicant name. onResume and onCheckChanged both
 * drive updateCardViews with a checked state.
 */
package app.model;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import nl.snsbank.snsbankieren.R;

public final class ProductFeatureCardFragment extends CardSelectionFragment3 {

    public static ProductFeatureCardFragment newInstance(AccountInfo.CardType selected, ArrayList<AccountInfo.CardType> cardOptions, String applicantName) {
        ProductFeatureCardFragment f = new ProductFeatureCardFragment();
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_PRODUCT_FEATURE_CARD_SELECTION", selected);
        args.putParcelableArrayList("EXTRA_PRODUCT_FEATURE_CARD_ALLOWED_CARD_OPTIONS", cardOptions);
        args.putString("EXTRA_PRODUCT_FEATURE_CARD_APPLICANT_NAME", applicantName);
        f.setArguments(args);
        return f;
    }

    @Override
    public final void addFields(View view, List<ValidatedField<?>> fields) {
        standardCardField = new ValidatedField<>((SettingRowView) view.findViewById(R.id.view_signup_product_feature_card_row));
        standardCardField.value.setVisibility(View.VISIBLE);
        // The standard row is checked for any selection other than NO_CARD, so a PERSONAL_CARD
        // selection also shows it checked.
        standardCardField.binder = row -> row.setChecked(selectedCard != AccountInfo.CardType.NO_CARD);
        fields.add(standardCardField);

        personalCardField = new ValidatedField<>((SettingRowView) view.findViewById(R.id.view_signup_product_feature_card_personal_row));
        personalCardField.value.setVisibility(View.VISIBLE);
        // The personal row is checked only when the selection is exactly PERSONAL_CARD.
        personalCardField.binder = this::bindPersonalRow;
        personalCardField.condition = new BooleanFilter(this);
        fields.add((ValidatedField<?>) personalCardField);

        setErrorPresenter(new NestedItemsFragment.ErrorListener<ValidatedField<?>>() {
            @Override
            public final void clearErrors(List<? extends ValidatedField<?>> items) {
                // Start from the first allowed option, then let a checked row override it.
                if (allowedCards.contains(AccountInfo.CardType.NO_CARD)) {
                    selectedCard = AccountInfo.CardType.NO_CARD;
                } else if (allowedCards.contains(AccountInfo.CardType.STANDARD_CARD)) {
                    selectedCard = AccountInfo.CardType.STANDARD_CARD;
                } else if (allowedCards.contains(AccountInfo.CardType.PERSONAL_CARD)) {
                    selectedCard = AccountInfo.CardType.PERSONAL_CARD;
                }
                // A checked row overrides the allowed-option default, and the personal row wins
                // because it is tested last. For example, with allowed {NO_CARD, STANDARD_CARD}
                // and both rows checked, the sequence goes NO_CARD, then STANDARD_CARD, then
                // PERSONAL_CARD. If none of the three types is allowed and no row is checked,
                // selectedCard keeps its previous value.
                if (standardCardField.value.checkBox.isChecked()) {
                    selectedCard = AccountInfo.CardType.STANDARD_CARD;
                }
                if (personalCardField.value.checkBox.isChecked()) {
                    selectedCard = AccountInfo.CardType.PERSONAL_CARD;
                }
                // The selection is reported only from this error-clearing path.
                listener.onCardSelected(selectedCard);
            }

            @Override
            public final void showErrors(List<? extends ValidatedField<?>> items) {
            }
        });

    }

    @Override
    public final int getTitleResId() {
        return 2131888085;
    }

    public final void bindPersonalRow(SettingRowView row) {
        row.setChecked(selectedCard == AccountInfo.CardType.PERSONAL_CARD);
    }

    public final boolean isStandardUnchecked() {
        return !standardCardField.value.checkBox.isChecked();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null or empty applicant name hides the standard row's sub-text entirely. Otherwise the
        // name is formatted into a string resource.
        if (applicantName == null || applicantName.isEmpty()) {
            standardCardField.value.setSubTextVisibility(false);
        } else {
            standardCardField.value.setSubText(getString(2131886976, applicantName));
        }
        standardCardField.value.setOnCheckedChangeListener(new PopupCheckListener(this));
    }

    /**
     * Forwards a checked state to updateCardViews, the same call onResume makes with the standard
     * row's current state.
     */
    public final void onCheckChanged(boolean checked) {
        updateCardViews(checked);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-applies the card views from the standard checkbox each time the fragment resumes.
        updateCardViews(standardCardField.value.checkBox.isChecked());
    }
}
