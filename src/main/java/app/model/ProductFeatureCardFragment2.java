/*
 * Lets the user choose a card in one of two modes set by the editing flag. When not editing,
 * addFields shows a single cards row, and clicking it reports onCardSelected(null). When editing,
 * the standard and personal checkbox rows become validated fields. Their check changes re-run
 * updateCardViews and updatePersonalEditRow to show or hide rows based on the allowed cards. The
 * error presenter's clearErrors turns the checked rows into the card reported to the listener. The
 * applicant and editing flag travel under the same bundle keys in newInstance,
 * IconCompatParcelizer and restoreState.
 */
package app.model;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import nl.snsbank.snsbankieren.R;

/**
 * Let user select which card to apply for.
 */
public final class ProductFeatureCardFragment2 extends CardSelectionFragment3 {

    /**
     * Read in editing mode for its card image name, and for its type when exactly one card is
     * allowed, so those paths need it non-null.
     */
    private Applicant applicant;
    /**
     * This field and disabledField are only created by addFields in editing mode, and
     * updateCardViews and updatePersonalEditRow read them.
     */
    private ValidatedField<SettingRowView> personalEditField;
    private ValidatedField<SettingRowView> disabledField;
    /**
     * Picks the checkbox rows (true) or the single cards row (false) in addFields. It also gates
     * the extra wiring in onViewCreated and setDropDownBackgroundResource.
     */
    private boolean isEditing;

    /**
     * Constructs this fragment.
     *
     * @param selectedCard The selected card.
     * @param allowedCards A list of allowed card options which we can apply to.
     * @param entityName The applicant, may be null.
     * @param b Whether an existing selection is being edited.
     *
     * @return A {@link ProductFeatureCardFragment2} instance.
     */
    public static ProductFeatureCardFragment2 newInstance(
            final AccountInfo.CardType selectedCard,
            final java.util.ArrayList<AccountInfo.CardType> allowedCards,
            final Applicant entityName,
            final boolean b) {
        final ProductFeatureCardFragment2 fragment = new ProductFeatureCardFragment2();

        final String name;

        // A null applicant stores a null name. Otherwise first, middle and last name are formatted
        // with SurnameFormat.SURNAME.
        if (entityName == null) {
            name = null;
        } else {
            name = DutchTextFormatter.formatName(entityName.firstName,
                    entityName.middleName, entityName.lastName, null, null,
                    SurnameFormat.SURNAME);
        }

        final Bundle bundle = new Bundle();

        bundle.putParcelable("EXTRA_PRODUCT_FEATURE_CARD_SELECTION",
                selectedCard);
        bundle.putParcelableArrayList(
                "EXTRA_PRODUCT_FEATURE_CARD_ALLOWED_CARD_OPTIONS",
                allowedCards);
        bundle.putString("EXTRA_PRODUCT_FEATURE_CARD_APPLICANT_NAME",
                name);
        bundle.putParcelable(
                "EXTRA_VERIFICATION_PRODUCT_FEATURE_CARD_APPLICANT",
                entityName);
        bundle.putBoolean(
                "EXTRA_VERIFICATION_PRODUCT_FEATURE_CARD_IS_EDITING", b);

        fragment.setCheckable(bundle);

        return fragment;
    }

    @Override
    public final void IconCompatParcelizer(final Bundle bundle) {
        // Uses the same keys as newInstance, so restoreState finds the applicant and editing flag
        // in either bundle.
        bundle.putParcelable(
                "EXTRA_VERIFICATION_PRODUCT_FEATURE_CARD_APPLICANT",
                applicant);

        bundle.putBoolean(
                "EXTRA_VERIFICATION_PRODUCT_FEATURE_CARD_IS_EDITING",
                isEditing);

        super.IconCompatParcelizer(bundle);
    }

    @Override
    public final void restoreState(final Bundle bundle) {
        super.restoreState(bundle);

        if (bundle != null) {
            applicant =
                    bundle.getParcelable(
                            "EXTRA_VERIFICATION_PRODUCT_FEATURE_CARD_APPLICANT");

            isEditing =
                    bundle.getBoolean(
                            "EXTRA_VERIFICATION_PRODUCT_FEATURE_CARD_IS_EDITING");
        }
    }

    @Override
    public final void addFields(final View view,
                           final List<ValidatedField<?>> fields) {
        if (isEditing) {
            SettingRowView disabledRowView =
                    view.findViewById(R.id.view_signup_product_feature_card_disabled_row);
            // Created disabled. Only updateCardViews makes it visible, when one card is allowed
            // and the applicant is an account holder.
            disabledField = new ValidatedField<>(disabledRowView);
            disabledField.value.setEnabled(false);

            SettingRowView standardRowView =
                    view.findViewById(R.id.view_signup_product_feature_card_row);
            standardCardField =
                    new ValidatedField<>(standardRowView);
            standardCardField.value.setVisibility(View.VISIBLE);
            // The binder checks the standard row for any selectedCard other than NO_CARD,
            // including PERSONAL_CARD and null.
            standardCardField.binder =
                    this::initStandardCardRow;

            fields.add(standardCardField);

            SettingRowView personalEditRowView =
                    view.findViewById(R.id.view_signup_product_feature_card_personal_edit_row);
            personalEditField = new ValidatedField<>(personalEditRowView);

            SettingRowView personalRowView =
                    view.findViewById(R.id.view_signup_product_feature_card_personal_row);
            personalCardField =
                    new ValidatedField<>(personalRowView);
            personalCardField.value.setVisibility(View.VISIBLE);

            // Checked only when selectedCard is PERSONAL_CARD.
            personalCardField.binder =
                    editView -> editView.setChecked(selectedCard == AccountInfo.CardType.PERSONAL_CARD);

            // The condition holds only while the standard row is unchecked.
            personalCardField.condition = new
                    ActiveCardPredicate(this);

            fields.add(personalCardField);

            setErrorPresenter(
                    new NestedItemsFragment.ErrorListener<ValidatedField<?>>() {

                        @Override
                        public final void clearErrors(
                                final List<? extends ValidatedField<?>> fields) {
                            // The default comes from allowedCards in priority order NO_CARD, then
                            // STANDARD_CARD, then PERSONAL_CARD. If none of these is allowed, the
                            // previous selectedCard is kept.
                            if (allowedCards.contains(AccountInfo.CardType.NO_CARD)) {
                                selectedCard = AccountInfo.CardType.NO_CARD;
                            } else if (allowedCards.contains(
                                    AccountInfo.CardType.STANDARD_CARD)) {
                                selectedCard = AccountInfo.CardType.STANDARD_CARD;
                            } else if (allowedCards.contains(
                                    AccountInfo.CardType.PERSONAL_CARD)) {
                                selectedCard = AccountInfo.CardType.PERSONAL_CARD;
                            }

                            // Checked rows override the default, and personal is tested last, so
                            // it wins. Example: allowed STANDARD_CARD and PERSONAL_CARD with
                            // nothing checked gives STANDARD_CARD; with both checked it gives
                            // PERSONAL_CARD.
                            if (standardCardField.value.checkBox
                                    .isChecked()) {
                                selectedCard = AccountInfo.CardType.STANDARD_CARD;
                            }

                            if (personalCardField.value.checkBox.isChecked()) {
                                selectedCard = AccountInfo.CardType.PERSONAL_CARD;
                            }

                            listener.onCardSelected(
                                    selectedCard);
                        }

                        @Override
                        public final void showErrors(
                                final List<? extends ValidatedField<?>> fields) {
                            // Nothing to do.
                        }
                    });
        } else {
            SettingRowView row =
                    view.findViewById(nl.snsbank.snsbankieren.R.id.view_signup_product_feature_cards_row);

            // Outside editing mode this row is the only input, and clicking it calls
            // onCardsRowClicked.
            row.setVisibility(View.VISIBLE);
            row.setOnClickListener(new FeatureCardsClickListener(this));
        }
    }

    /**
     * Notifies the listener without a card selection.
     */
    public final void onCardsRowClicked() {
        // Passes null instead of selectedCard.
        listener
                .onCardSelected(null);
    }

    /**
     * Check whether the standard card row is unchecked.
     *
     * @return true if the standard card row is not checked, false otherwise
     */
    public final boolean isStandardCardUnchecked() {
        // Reads the live checkbox. addFields assigns standardCardField only in editing mode.
        return !standardCardField.value.checkBox.isChecked();
    }

    public final void initStandardCardRow(SettingRowView editView) {
        editView.setChecked(selectedCard != AccountInfo.CardType.NO_CARD);
    }

    @Override
    public final void onViewCreated(final View view,
                                     final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (isEditing) {
            // Without an applicant name the standard row's sub text is hidden. Otherwise it shows
            // a string formatted with the name.
            if (applicantName == null || applicantName.isEmpty()) {
                standardCardField.value.setSubTextVisibility(false);
            } else {
                String subText =
                        getString(
                                2131886976, applicantName);

                standardCardField.value.setSubText(subText);
            }

            // A standard check change re-runs updateCardViews, a personal check change re-runs
            // updatePersonalEditRow, and an edit-row click reaches onPersonalEditClicked.
            standardCardField.value.setOnCheckedChangeListener(
                    new ExpandedCheckedListener(this));

            personalCardField.value.setOnCheckedChangeListener(
                    new PaddingCheckedListener(this));

            personalEditField.value.setOnClickListener(new VerticalOffsetClickListener3(this));
        }
    }

    /**
     * Both callers in this class pass the standard row's checked state as the flag. When
     * STANDARD_CARD is allowed, the standard row stays visible only if NO_CARD is also allowed;
     * otherwise it is hidden and unchecked.
     */
    @Override
    protected final void updateCardViews(
            final boolean isPersonalCardSelected) {
        if (allowedCards.contains(AccountInfo.CardType.STANDARD_CARD)) {
            if (allowedCards.contains(AccountInfo.CardType.NO_CARD)) {
                standardCardField.value.setVisibility(View.VISIBLE);
            } else {
                standardCardField.value.setVisibility(View.GONE);
                standardCardField.value.setChecked(false);
            }

            // The personal row is hidden and unchecked when NO_CARD is allowed and the flag is
            // false, or when PERSONAL_CARD is not allowed. Example: with NO_CARD, STANDARD_CARD
            // and PERSONAL_CARD allowed it shows only while the flag is true; with just
            // STANDARD_CARD and PERSONAL_CARD it always shows.
            if (allowedCards.contains(AccountInfo.CardType.NO_CARD) && !isPersonalCardSelected ||
                    !allowedCards.contains(
                            AccountInfo.CardType.PERSONAL_CARD)) {
                // Runs before the uncheck, so it sees the personal checkbox's earlier state.
                updatePersonalEditRow(isPersonalCardSelected);
                personalCardField.value.setVisibility(View.GONE);
                personalCardField.value.setChecked(false);
            } else {
                personalCardField.value
                        .setMainText(2131886974);

                personalCardField.value.setSubText(
                        2131886972);

                personalCardField.value.setVisibility(View.VISIBLE);
                updatePersonalEditRow(isPersonalCardSelected);
            }

            // applicant is dereferenced only when exactly one card is allowed.
            if (allowedCards.size() == 1
                    && applicant.type == ApplicantType.REKENINGHOUDER) {
                disabledField.value.setVisibility(View.VISIBLE);
            }
        } else {
            standardCardField.value.setVisibility(View.GONE);
            standardCardField.value.setChecked(false);

            // Without STANDARD_CARD, the personal row appears only when both PERSONAL_CARD and
            // NO_CARD are allowed, with a sub text formatted with applicantName.
            if (!allowedCards.contains(
                    AccountInfo.CardType.PERSONAL_CARD) ||
                    !allowedCards.contains(AccountInfo.CardType.NO_CARD)) {
                updatePersonalEditRow(isPersonalCardSelected);
                personalCardField.value.setVisibility(View.GONE);
                personalCardField.value.setChecked(false);
            } else {
                personalCardField.value.setMainText(
                        2131886975);

                String limit = getString(
                        2131886973,
                        applicantName);

                personalCardField.value.setSubText(limit);

                personalCardField.value.setVisibility(View.VISIBLE);
                updatePersonalEditRow(isPersonalCardSelected);
            }

            // Here a single allowed card with an account-holder applicant reveals the personal
            // edit row rather than the disabled row.
            if (allowedCards.size() == 1
                    && applicant.type == ApplicantType.REKENINGHOUDER) {
                personalEditField.value.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void setDropDownBackgroundResource() {
        super.setDropDownBackgroundResource();

        // A missing card image name unchecks the personal row before the views are recomputed from
        // the standard row's state.
        if (isEditing) {
            if (applicant.cardImageName == null) {
                personalCardField.value.setChecked(false);
            }

            updateCardViews(standardCardField.value.checkBox.isChecked());

            // With more than one allowed card, the edit row is then refreshed from the personal
            // row's own checked state.
            if (allowedCards.size() > 1) {
                updatePersonalEditRow(personalCardField.value.checkBox.isChecked());
            }
        }
    }

    public final void onStandardCardCheckedChanged(boolean isChecked) {
        updateCardViews(isChecked);
    }

    public final void onPersonalEditClicked() {
        // Reached from the personal edit row click through VerticalOffsetClickListener3.
        listener.onSelectionFinished();
    }

    final void updatePersonalEditRow(final boolean isPersonalCardSelected) {
        // All three must hold: the flag is true, the personal row is checked, and a card image
        // name is present. Example: both checked but cardImageName null hides the edit row.
        if (isPersonalCardSelected && personalCardField.value.checkBox.isChecked() &&
                applicant.cardImageName != null) {
            personalEditField.value.setVisibility(View.VISIBLE);
        } else {
            personalEditField.value.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getScreenNameRes() {
        return 2131888122;
    }
}
