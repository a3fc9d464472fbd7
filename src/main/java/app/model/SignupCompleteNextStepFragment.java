/*
 * Screen after signup that shows a message with the product name and wires up to three controls to
 * the host's Listener through click listener classes. Each control is wired only if the layout
 * contains it. The host activity must implement Listener, which is cleared on detach.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import nl.snsbank.snsbankieren.R;

public final class SignupCompleteNextStepFragment extends BaseFragment {
    private static final String EXTRA_PRODUCT_NAME = "EXTRA_PRODUCT_NAME";
    Listener callback;
    private String productName;

    public interface Listener {
        void onStartIdentification();

        void onShowMoreInfo();

        void onDone();
    }

    public static SignupCompleteNextStepFragment newInstance(String productName) {
        SignupCompleteNextStepFragment instance = new SignupCompleteNextStepFragment();
        Bundle extras = new Bundle();
        extras.putString(EXTRA_PRODUCT_NAME, productName);
        instance.setArguments(extras);
        return instance;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement Listener, or this cast throws ClassCastException.
        this.callback = (Listener) context;
    }

    @Override
    public final void onDetach() {
        this.callback = null;
        super.onDetach();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the arguments on every create; fragment arguments are kept across recreation,
        // so no saved-state handling is needed.
        this.productName = getArguments().getString(EXTRA_PRODUCT_NAME);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((android.widget.TextView) view.findViewById(R.id.view_signup_comeplete_nextstep_content)).setText(getString(2131886986, this.productName));
        LinearLayout linearLayout = view.findViewById(R.id.Signup_Complete_labels_nextStep_identify_button);
        // Null checks let layouts without some of these controls inflate without errors; missing
        // controls simply get no listener.
        if (linearLayout != null) {
            linearLayout.setOnClickListener(new SignupCompleteNextStepClickListener(this));
        }
        linearLayout = (LinearLayout) view.findViewById(R.id.Signup_Complete_labels_nextStep_signOn_button);
        if (linearLayout != null) {
            linearLayout.setOnClickListener(new SignupCompleteNextStepTertiaryClickListener(this));
        }
        Button button = (Button) view.findViewById(R.id.action_next);
        if (button != null) {
            button.setOnClickListener(new SignupCompleteNextStepSecondaryClickListener(this));
        }
    }

    @Override
    public final int getLayoutResId() {
        return 2131558547;
    }

    @Override
    public final int getTitleResId() {
        return 2131888078;
    }

    @Override
    public final void onResume() {
        super.onResume();
        setTitle(2131886999);
    }
}
