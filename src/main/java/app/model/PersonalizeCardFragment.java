/*
 * Registration screen offering a card designed with the user's own photo. It shows a fixed
 * instruction text, a next button and a tappable info area. When more than one card option is
 * allowed, it also shows a skip button and a divider. The allowed options arrive through
 * newInstance's arguments and are read in onCreate, from saved state or the arguments. They are
 * written back in onSaveInstanceState. onActivityCreated calls onCreate again with the arguments.
 * The hosting activity must implement Listener, and the click listeners are given this fragment.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

import nl.snsbank.snsbankieren.R;

/**
 * PersonalizeCardFragment view to choose the personal card option in registration
 */
public final class PersonalizeCardFragment extends BaseFragment {

    public interface Listener {

        void onPersonalizeCardInfo();

        void onActionBarVisibilityChanged();

        void onNonEmbeddedTabsChanged();
    }

    // ------------------------------------------------------------------------------------------------------------
    // CONSTANTS
    // ------------------------------------------------------------------------------------------------------------

    private static final String EXTRA_CARD_SELECTION_ALLOWED_CARD_OPTIONS = "EXTRA_CARD_SELECTION_ALLOWED_CARD_OPTIONS";

    // ------------------------------------------------------------------------------------------------------------
    // VARIABLES
    // ------------------------------------------------------------------------------------------------------------

    Listener                                listener;
    /**
     * Null until onCreate reads it; onViewCreated calls size() on it, so it must be set by then.
     */
    ArrayList<AccountInfo.CardType>       cardOptions;

    // ------------------------------------------------------------------------------------------------------------
    // FACTORY METHODS
    // ------------------------------------------------------------------------------------------------------------

    /**
     * Instantiate the PersonalizeCardFragment
     *
     * @param allowedCardOptions    the card applications options that are allowed
     * @return      instance
     */
    public static PersonalizeCardFragment newInstance(ArrayList<AccountInfo.CardType> allowedCardOptions) {

        PersonalizeCardFragment instance = new PersonalizeCardFragment();
        Bundle args = new Bundle();

        // Stored under the same key that onCreate and onSaveInstanceState use.
        args.putParcelableArrayList(EXTRA_CARD_SELECTION_ALLOWED_CARD_OPTIONS, allowedCardOptions);

        instance.setArguments(args);

        return instance;
    }

    // ------------------------------------------------------------------------------------------------------------
    // LIFECYCLE
    // ------------------------------------------------------------------------------------------------------------

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // An activity that does not implement Listener fails here with ClassCastException.
        listener = (Listener) context;
    }

    @Override
    public final void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        // Keeps the allowed options across recreation under the argument key.
        savedInstanceState.putParcelableArrayList(EXTRA_CARD_SELECTION_ALLOWED_CARD_OPTIONS, cardOptions);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs onCreate again with the arguments; this calls the base onCreate a second time and
        // reloads cardOptions from the arguments, replacing any value restored from saved state.
        onCreate(getArguments());

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onViewCreated reads the list before onActivityCreated runs, so a new fragment takes it from its arguments here.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        // If there are neither saved state nor arguments, cardOptions stays null.
        if (savedInstanceState != null) {
            cardOptions = savedInstanceState.getParcelableArrayList(EXTRA_CARD_SELECTION_ALLOWED_CARD_OPTIONS);
        }
    }

    @Override
    public final void onViewCreated(final View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // add description text
        InstructionDialogView randompininfo = (InstructionDialogView) v.findViewById(R.id.instructionRelativeLayout);
        getResources();

        // The instruction text is set as a literal string, not from a resource.
        randompininfo.setText("Ontwerp zelf een betaalpas met je eigen foto. Leuk en makkelijk. Kies een foto op je toestel. Of maak een nieuwe foto.");

        Button button = (Button) v.findViewById(R.id.view_signup_registration_personalizeCard_normal_next_button);

        // The next button's click handler gets this fragment, so it can reach the listener.
        button.setOnClickListener(new ActionBarClickListener(this));

        // The skip button and its divider appear only with two or more entries: [PERSONAL_CARD]
        // shows just the next button, while [PERSONAL_CARD, NO_CARD] also shows skip.
        if(cardOptions.size() > 1) {
            // add button divider
            v.findViewById(R.id.buttondivider).setVisibility(View.VISIBLE);

            // add skip button to remove card
            Button btnNoCard = (Button) v.findViewById(R.id.view_signup_registration_personalizeCard_normal_skip_button);
            btnNoCard.setVisibility(View.VISIBLE);
            btnNoCard.setOnClickListener(new ActionClickListener4(this));
        }

        LinearLayout layout = (LinearLayout) v.findViewById(R.id.view_signup_registration_personalizeCard_info);
        // The info area is tappable and its handler gets this fragment.
        layout.setOnClickListener(new TitleClickListener(this));
    }

    @Override
    public final void onResume() {super.onResume();
        // The title is set on every resume, so it is restored when the user comes back to this
        // screen.
        setTitle(2131887022);
    }

    @Override
    public final int getLayoutResId() {
        return 2131558553;
    }

    @Override
    public final int getTitleResId() { return 2131888083; }
}
