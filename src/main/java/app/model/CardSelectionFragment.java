/*
 * Card selection step of a signup flow that adds a product name to the state its parent class
 * holds. newInstance packs the preselected card, the allowed card options, the applicant's first
 * name and the product name into the arguments bundle, and onCreate reads the product name back.
 * onViewCreated writes the applicant and product names into the instruction text and embeds a
 * ProductFeatureCardFragment in the child container. The selected card, allowed options and
 * applicant name come from inherited fields, so the parent has to fill them before onViewCreated
 * runs.
 */
package app.model;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import java.util.ArrayList;
import nl.snsbank.snsbankieren.R;

public final class CardSelectionFragment extends CardSelectionFragment2 {
    private String productName;

    public static CardSelectionFragment newInstance(AccountInfo.CardType preselectedOption, ArrayList<AccountInfo.CardType> applicantCardOptions, String applicantFirstName, String productName) {
        CardSelectionFragment fragment = new CardSelectionFragment();
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_CARD_SELECTION", preselectedOption);
        args.putParcelableArrayList("EXTRA_CARD_SELECTION_ALLOWED_CARD_OPTIONS", applicantCardOptions);
        args.putString("EXTRA_CARD_SELECTION_APPLICANT_NAME", applicantFirstName);
        args.putString("EXTRA_CARD_SELECTION_PRODUCT_NAME", productName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the fragment was created through newInstance. Otherwise getArguments()
        // returns null and this line throws.
        this.productName = getArguments().getString("EXTRA_CARD_SELECTION_PRODUCT_NAME");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((InstructionDialogView) view.findViewById(R.id.instructionRelativeLayout)).setText(getResources().getString(2131886979, this.applicantName, this.productName));
        // Looking the child up by tag keeps a recreated fragment, for example after rotation, from
        // adding a second card fragment on top of the one the child fragment manager restores.
        Fragment childFrag = getChildFragmentManager().findFragmentByTag("CHILDFRAGMENT_TAG");
        if (childFrag == null) {
            View childContainer = view.findViewById(R.id.childContainer);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ProductFeatureCardFragment fragment = ProductFeatureCardFragment.newInstance(this.selectedCard, this.allowedCardOptions, this.applicantName);
            ft.add(childContainer.getId(), fragment, "CHILDFRAGMENT_TAG");
            ft.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is reapplied on every resume, so it is set again when the user returns to this
        // screen.
        setTitle(2131886982);
    }

    /**
     * Lets the parent class find the continue button through this layout's own view id.
     */
    @Override
    public Button findContinueButton(View view) {
        return (Button) view.findViewById(R.id.view_signup_cardSelection_normal_next_button);
    }

    @Override
    public int getTitleResId() {
        return 2131888077;
    }
}
