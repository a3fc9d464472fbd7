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
     * Implemented by the activity; onAttach casts getActivity(), not the passed context.
     */
    public interface Listener extends FragmentHost.Callback {

        void onCardSelected(AccountInfo.CardOption choice);

        void onSelectionFinished();
    }

    // ------------------------------------------------------------------------------------------------------------
    // VARIABLES
    // ------------------------------------------------------------------------------------------------------------

    protected boolean                                   allowsSelection             = false;
    protected ArrayList<AccountInfo.CardOption>         allowedCards;
    protected String                                    applicantName;

    protected ValidatedField<SettingRowView>            standardCardField;
    protected ValidatedField<SettingRowView>            personalCardField;

    protected AccountInfo.CardOption selectedCard;

    protected Listener listener;

    // ------------------------------------------------------------------------------------------------------------
    // LIFECYCLE
    // ------------------------------------------------------------------------------------------------------------

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (Listener) getActivity();
    }

    @Override
    public void onDestroyView() {
        listener = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putParcelable("EXTRA_PRODUCT_FEATURE_CARD_SELECTION", selectedCard);
        savedInstanceState.putSerializable("EXTRA_PRODUCT_FEATURE_CARD_ALLOWED_CARD_OPTIONS", allowedCards);
        savedInstanceState.putString("EXTRA_PRODUCT_FEATURE_CARD_APPLICANT_NAME", applicantName);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Passes the arguments through onCreate so selection, allowed cards and applicant name
        // come from them.
        onCreate(getArguments());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {

            selectedCard = savedInstanceState.getParcelable("EXTRA_PRODUCT_FEATURE_CARD_SELECTION");

            allowedCards = savedInstanceState.getParcelableArrayList("EXTRA_PRODUCT_FEATURE_CARD_ALLOWED_CARD_OPTIONS");

            applicantName = savedInstanceState.getString("EXTRA_PRODUCT_FEATURE_CARD_APPLICANT_NAME");
        }
    }

    /**
     * Shows or hides the two card rows according to allowedCards, which must be non-null. A hidden
     * row is also unchecked, so a hidden choice cannot stay selected.
     */
    protected void updateCardViews(boolean skip) {

        if (allowedCards.contains(AccountInfo.CardOption.STANDARD_CARD)) {

            // The standard row is shown only when both STANDARD_CARD and NO_CARD are allowed.
            if (allowedCards.contains(AccountInfo.CardOption.NO_CARD)) {
                standardCardField.view.setVisibility(View.VISIBLE);
            } else {
                standardCardField.view.setVisibility(View.GONE);
                standardCardField.view.setChecked(false);
            }

            // With STANDARD_CARD allowed, the personal row needs PERSONAL_CARD, and either no
            // NO_CARD or skip set. For example, {STANDARD, NO_CARD, PERSONAL} shows only the
            // standard row when skip is false, and both rows when it is true.
            if ((allowedCards.contains(AccountInfo.CardOption.NO_CARD) && !skip) || ! allowedCards.contains(AccountInfo.CardOption.PERSONAL_CARD)) {
                personalCardField.view.setVisibility(View.GONE);
                personalCardField.view.setChecked(false);
            } else {
                personalCardField.view.setMainText(2131886974);
                personalCardField.view.setSubText(2131886972);
                personalCardField.view.setVisibility(View.VISIBLE);
            }
        } else {
            standardCardField.view.setVisibility(View.GONE);
            standardCardField.view.setChecked(false);

            // Without STANDARD_CARD, the personal row needs both PERSONAL_CARD and NO_CARD. Its
            // subtext then includes applicantName.
            if (allowedCards.contains(AccountInfo.CardOption.PERSONAL_CARD) && allowedCards.contains(AccountInfo.CardOption.NO_CARD)) {
                personalCardField.view.setMainText(2131886975);
                personalCardField.view.setSubText(getString(2131886973, applicantName));
                personalCardField.view.setVisibility(View.VISIBLE);
            } else {
                personalCardField.view.setVisibility(View.GONE);
                personalCardField.view.setChecked(false);
            }
        }
    }

    @Override
    public final int getLayoutResId() { return 2131558555; }
}
