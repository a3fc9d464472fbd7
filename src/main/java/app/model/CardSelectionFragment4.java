/*
 * Shows the card-selection step of a signing checklist for one applicant, with an instruction text
 * picked from the applicant's role and the allowed card options. newInstance packs the selected
 * card, the allowed options, a formatted applicant name, the product name and the applicant into
 * the arguments. onCreate restores the applicant and product name from saved state or from those
 * arguments. onViewCreated then builds the instruction and adds the card chooser as a child
 * fragment. onCreate must run with one of those bundles present before onViewCreated, because the
 * applicant's role is read there without a null check.
 */
package app.model;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;

import nl.snsbank.snsbankieren.R;

public final class CardSelectionFragment4 extends CardSelectionFragment2{

    /**
     * Supplies the role that picks the instruction text, and is passed on to the child card
     * fragment.
     */
    private Applicant applicant;

    private String productName;

    public CardSelectionFragment4(){
    }

    public static CardSelectionFragment4 newInstance(AccountInfo.CardType selectedCard, ArrayList<AccountInfo.CardType> allowedCardOptions, String productName, Applicant applicant){
        CardSelectionFragment4 fragment = new CardSelectionFragment4();

        // The name is formatted once here, in surname form, and stored as a plain string, so
        // applicant must not be null.
        String applicantName = DutchTextFormatter.formatName(applicant.lastName, applicant.namePrefix, applicant.partnerName, null, null, SurnameFormat.SURNAME);
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_CARD_SELECTION", selectedCard);
        bundle.putParcelableArrayList("EXTRA_CARD_SELECTION_ALLOWED_CARD_OPTIONS", allowedCardOptions);
        bundle.putString("EXTRA_CARD_SELECTION_APPLICANT_NAME", applicantName);
        bundle.putString("EXTRA_VERIFICATION_PRODUCTNAME", productName);
        bundle.putParcelable("EXTRA_VERIFICATION_CARD_SELECTION_APPLICANT", applicant);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        // Applicant and product name are saved explicitly because onCreate restores them from this
        // bundle; it reads the arguments only on first creation.
        outState.putParcelable("EXTRA_VERIFICATION_CARD_SELECTION_APPLICANT", applicant);
        outState.putString("EXTRA_VERIFICATION_PRODUCTNAME", productName);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getTitleRes(){
        return R.string.tr_VerifiedAmountChecklistAgreeAndSign;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if(savedInstanceState == null){
            savedInstanceState = getArguments();
        }
        if(savedInstanceState != null){
            applicant = savedInstanceState.getParcelable("EXTRA_VERIFICATION_CARD_SELECTION_APPLICANT");
            productName = savedInstanceState.getString("EXTRA_VERIFICATION_PRODUCTNAME");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        InstructionDialogView instructionsView = view.findViewById(R.id.instructionRelativeLayout);

        String name = applicant.role.name();
        String instruction;
        // Example: a REKENINGHOUDER allowed both STANDARD_CARD and PERSONAL_CARD gets the general
        // instructions. With STANDARD_CARD only, they get the naked-card text with the product
        // name. Without STANDARD_CARD, they get the personal-card text. Any other role gets the
        // account-holder text with the applicant name.
        if (applicant.role == AccountRole.REKENINGHOUDER) {
            if (allowedCardOptions.contains(AccountInfo.CardType.STANDARD_CARD)) {
                instruction = getString(R.string.tr_VerifiedAmountChecklistInstructionsNakedCard, new Object[]{productName});
                if (allowedCardOptions.contains(AccountInfo.CardType.PERSONAL_CARD)) {
                    instruction = getString(R.string.tr_VerifiedAmountChecklistInstructions);
                }
            } else {
                instruction = getString(R.string.tr_VerifiedAmountChecklistInstructionsPersonalCard);
            }
        } else {
            instruction = getString(R.string.tr_VerifiedAmountChecklistInstructionsAccountholder, new Object[]{applicantName});
        }
        instructionsView.setText(instruction);

        // The child manager restores the card fragment on recreation, so the lookup by tag keeps a
        // second copy from being added.
        if(getChildFragmentManager().findFragmentByTag("CHILDFRAGMENT_TAG") == null){
            View container = view.findViewById(R.id.childContainer);

            androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            ProductFeatureCardFragment2 fragment = ProductFeatureCardFragment2.newInstance(selectedCard, allowedCardOptions, applicant, true);

            transaction.add(container.getId(), fragment, "CHILDFRAGMENT_TAG");
            transaction.commit();
        }

    }

    @Override
    public void onStart(){
        super.onStart();

        // The toolbar title set here uses a different string than the one getTitleRes returns.
        setTitle(R.string.tr_VerifiedAmountChecklistTitle);
    }

    @Override
    public Button findContinueButton(final View view){
        // Relabels the layout's next button with the continue text and returns it.
        final Button button = view.findViewById(R.id.view_signup_cardSelection_normal_next_button);
        button.setText(getString(R.string.view_signup_button_continue));

        return button;
    }
}
