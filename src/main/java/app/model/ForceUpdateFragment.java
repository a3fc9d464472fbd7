/*
 * Shows a force-update screen whose instruction text, button label and style depend on a flag
 * given at creation. The host activity must implement Listener; the button tap reaches its onClose
 * through ForceUpdateClickListener.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import nl.snsbank.snsbankieren.R;

public final class ForceUpdateFragment extends BaseFragment {
    Listener actionBar;

    public interface Listener {
        void onClose();
    }

    /**
     * This factory must be used: both onViewCreated and getStyleRes read the flag from the
     * arguments set here, and without them getArguments() returns null.
     */
    public static Comparable newInstance(boolean idealFlowActivated) {
        ForceUpdateFragment forceUpdateFragment = new ForceUpdateFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IDEAL_FLOW_ACTIVATED", idealFlowActivated);
        forceUpdateFragment.setArguments(bundle);
        return forceUpdateFragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with a ClassCastException if the host does not implement Listener.
        this.actionBar = (Listener) context;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        boolean idealFlowActivated = getArguments().getBoolean("IDEAL_FLOW_ACTIVATED");
        Button button = (Button) view.findViewById(R.id.fragment_force_update_button);
        // Only when the flag is set are the instruction text and the button label replaced;
        // otherwise the layout's own texts stay.
        if (idealFlowActivated) {
            ((InstructionDialogView) view.findViewById(R.id.fragment_force_update_instruction_linearLayout)).setText(2131886481);
            button.setText("Sluiten");
        }
        button.setOnClickListener(new ForceUpdateClickListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        setTitle(2131886139);
    }

    @Override
    public final int getStyleRes() {
        return getArguments().getBoolean("IDEAL_FLOW_ACTIVATED") ? 2131887842 : 2131887809;
    }

    @Override
    public final int getLayoutRes() {
        return 2131558481;
    }
}
