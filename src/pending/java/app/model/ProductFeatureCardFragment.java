package app.model;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import nl.snsbank.snsbankieren.R;

/**
 * Form step for choosing a card: a standard-card row and a personal-card row, with the resulting
 * selection reported to cardListener.
 */
public final class ProductFeatureCardFragment extends CardSelectionBaseFragment {

    /**
     * The initial selection, the permitted options and the applicant name go into the arguments
     * Bundle, so they survive recreation of the fragment.
     */
    public static ProductFeatureCardFragment newInstance(ProductFeature.CardOption selected, ArrayList<ProductFeature.CardOption> cardOptions, String applicantName) {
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
        standardRow = new ValidatedField<>((SettingRowView) view.findViewById(R.id.view_signup_product_feature_card_row));
        standardRow.view.setVisibility(View.VISIBLE);
        // Any selection other than NO_CARD checks the standard row, so PERSONAL_CARD checks it as
        // well.
        standardRow.binder = row -> row.setChecked(selectedCard != ProductFeature.CardOption.NO_CARD);
        fields.add(standardRow);

        personalRow = new ValidatedField<>((SettingRowView) view.findViewById(R.id.view_signup_product_feature_card_personal_row));
        personalRow.view.setVisibility(View.VISIBLE);
        personalRow.binder = this::bindPersonalRow;
        personalRow.filter = new BooleanFilter(this);
        fields.add((ValidatedField<?>) personalRow);

        setItemsListener(new FormFragment.ItemsListener<ValidatedField>() {
            @Override
            public final void onItemsAdded(List<? extends ValidatedField> items) {
                // Start from the first allowed option, then let a checked row override it.
                if (allowedCards.contains(ProductFeature.CardOption.NO_CARD)) {
                    selectedCard = ProductFeature.CardOption.NO_CARD;
                } else if (allowedCards.contains(ProductFeature.CardOption.STANDARD_CARD)) {
                    selectedCard = ProductFeature.CardOption.STANDARD_CARD;
                } else if (allowedCards.contains(ProductFeature.CardOption.PERSONAL_CARD)) {
                    selectedCard = ProductFeature.CardOption.PERSONAL_CARD;
                }
                // If none of the options above is allowed, selectedCard keeps its earlier value.
                // The personal row is tested last, so PERSONAL_CARD wins when both rows are
                // checked.
                if (standardRow.view.checkBox.isChecked()) {
                    selectedCard = ProductFeature.CardOption.STANDARD_CARD;
                }
                if (personalRow.view.checkBox.isChecked()) {
                    selectedCard = ProductFeature.CardOption.PERSONAL_CARD;
                }
                // Called on every add, even when the selection did not change.
                cardListener.onCardSelected(selectedCard);
            }

            @Override
            public final void onItemsRemoved(List<? extends ValidatedField> items) {
            }
        });

    }

    @Override
    public final int getTitleResId() {
        return 2131888085;
    }

    public final void bindPersonalRow(SettingRowView row) {
        row.setChecked(selectedCard == ProductFeature.CardOption.PERSONAL_CARD);
    }

    /**
     * Reads the live checkbox, not selectedCard.
     */
    public final boolean isStandardUnchecked() {
        return !standardRow.view.checkBox.isChecked();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no sub text, the line is hidden instead of shown empty.
        if (subText == null || subText.isEmpty()) {
            standardRow.view.setSubTextVisibility(false);
        } else {
            standardRow.view.setSubText(getString(2131886976, subText));
        }
        standardRow.view.setOnCheckedChangeListener(new PopupCheckListener(this));
    }

    public final void onCheckChanged(boolean checked) {
        applyCheckedState(checked);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-applies the standard row's current check state on every resume. This is the same path
        // a check change takes through onCheckChanged.
        applyCheckedState(standardRow.view.checkBox.isChecked());
    }
}
