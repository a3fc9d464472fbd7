/*
 * Abstract base for a card-choice screen nested inside a parent fragment. It keeps the selected
 * card type, the allowed card types and the applicant name. It shows or hides a standard-card row
 * and a personal-card row to match the allowed types. onAttach takes the parent fragment as
 * Listener. onCreate feeds the saved state, or the arguments, through restoreState, and
 * onSaveInstanceState writes the same three keys. updateCardViews dereferences allowedCards and
 * both row fields without checks, so all three must be set before it runs.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

/**
 * CardSelectionFragment3 view to choose your card
 */
public abstract class CardSelectionFragment3 extends ControlledFragment<ValidatedField<?>> {

    /**
     * Implemented by the parent fragment that the rows are nested in.
     */
    public interface Listener extends NestedItemsFragment.Callback {

        void onCardSelected(AccountInfo.CardType choice);

        void onSelectionFinished();
    }

    // ------------------------------------------------------------------------------------------------------------
    // VARIABLES
    // ------------------------------------------------------------------------------------------------------------

    protected boolean                                   allowsSelection             = false;
    /**
     * Null until restoreState finds the key; updateCardViews calls contains on it directly.
     */
    protected ArrayList<AccountInfo.CardType>         allowedCards;
    protected String                                    applicantName;

    protected ValidatedField<SettingRowView>            standardCardField;
    protected ValidatedField<SettingRowView>            personalCardField;

    protected AccountInfo.CardType selectedCard;

    protected Listener listener;

    // ------------------------------------------------------------------------------------------------------------
    // LIFECYCLE
    // ------------------------------------------------------------------------------------------------------------

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent that does not implement Listener fails here with ClassCastException; when there
        // is no parent fragment, the cast of null leaves listener null.
        listener = (Listener) getParentFragment();
    }

    @Override
    public void onDetach() {
        // Cleared so the parent is not called or referenced after the fragment leaves it.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The three keys written here are the ones restoreState reads back.
        savedInstanceState.putParcelable("EXTRA_PRODUCT_FEATURE_CARD_SELECTION", selectedCard);
        savedInstanceState.putSerializable("EXTRA_PRODUCT_FEATURE_CARD_ALLOWED_CARD_OPTIONS", allowedCards);
        savedInstanceState.putString("EXTRA_PRODUCT_FEATURE_CARD_APPLICANT_NAME", applicantName);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passes the saved state, or the arguments when there is none, through restoreState so
        // selection, allowed cards and applicant name come from them before the rows are made.
        restoreState(savedInstanceState != null ? savedInstanceState : getArguments());
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // The base class restores its own state before this class reads its fields.
        super.restoreState(savedInstanceState);

        // When there is neither saved state nor arguments, the fields keep their defaults, and
        // allowedCards stays null.
        if (savedInstanceState != null) {

            selectedCard = savedInstanceState.getParcelable("EXTRA_PRODUCT_FEATURE_CARD_SELECTION");

            allowedCards = savedInstanceState.getParcelableArrayList("EXTRA_PRODUCT_FEATURE_CARD_ALLOWED_CARD_OPTIONS");

            applicantName = savedInstanceState.getString("EXTRA_PRODUCT_FEATURE_CARD_APPLICANT_NAME");
        }
    }

    /**
     * With allowed = [STANDARD, NO_CARD, PERSONAL], the standard row shows; the personal row shows
     * only when skip is true. With [STANDARD, PERSONAL], the standard row hides and the personal
     * row shows whatever skip is. With [PERSONAL, NO_CARD], only the personal row shows, with text
     * that includes the applicant name. Every row that is hidden is also unchecked, so a hidden
     * row cannot stay selected.
     */
    protected void updateCardViews(boolean skip) {

        if (allowedCards.contains(AccountInfo.CardType.STANDARD_CARD)) {

            if (allowedCards.contains(AccountInfo.CardType.NO_CARD)) {
                standardCardField.value.setVisibility(View.VISIBLE);
            } else {
                standardCardField.value.setVisibility(View.GONE);
                standardCardField.value.setChecked(false);
            }

            // Hidden when opting out is allowed and not skipped, or when a personal card is not
            // allowed at all; skip therefore only matters when NO_CARD is allowed.
            if ((allowedCards.contains(AccountInfo.CardType.NO_CARD) && !skip) || ! allowedCards.contains(AccountInfo.CardType.PERSONAL_CARD)) {
                personalCardField.value.setVisibility(View.GONE);
                personalCardField.value.setChecked(false);
            } else {
                personalCardField.value.setMainText(2131886974);
                personalCardField.value.setSubText(2131886972);
                personalCardField.value.setVisibility(View.VISIBLE);
            }
        } else {
            standardCardField.value.setVisibility(View.GONE);
            standardCardField.value.setChecked(false);

            // Without the standard card, the personal row needs both PERSONAL and NO_CARD;
            // PERSONAL alone hides it.
            if (allowedCards.contains(AccountInfo.CardType.PERSONAL_CARD) && allowedCards.contains(AccountInfo.CardType.NO_CARD)) {
                personalCardField.value.setMainText(2131886975);
                // The applicant name is formatted into the string resource as its argument.
                personalCardField.value.setSubText(getString(2131886973, applicantName));
                personalCardField.value.setVisibility(View.VISIBLE);
            } else {
                personalCardField.value.setVisibility(View.GONE);
                personalCardField.value.setChecked(false);
            }
        }
    }

    @Override
    public final int getLayoutResId() { return 2131558555; }
}
