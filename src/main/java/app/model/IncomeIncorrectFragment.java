/*
 * Shows a screen with two buttons, settings and finish, and passes each tap to the host activity
 * through the Listener interface. onAttach stores the host as the listener, and the two click
 * listener classes read it when a button is tapped.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import nl.snsbank.snsbankieren.R;

public final class IncomeIncorrectFragment extends BaseFragment {
    /**
     * Set in onAttach and read by the two click listeners, so a tap is handled only after the
     * fragment is attached.
     */
    Listener application;

    public interface Listener {
        void onFinishClicked();

        void onSettingsClicked();
    }

    public static IncomeIncorrectFragment newInstance() {
        return new IncomeIncorrectFragment();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Button button = (Button) view.findViewById(R.id.buttonOnboardingMainIncomeIncorrectSettings);
        Button button2 = (Button) view.findViewById(R.id.buttonOnboardingMainIncomeIncorrectFinish);
        button.setOnClickListener(new IncomeIncorrectSettingsListener(this));
        button2.setOnClickListener(new IncomeIncorrectFinishListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        setTitle(2131888005);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with a ClassCastException if the host does not implement Listener.
        this.application = (Listener) context;
    }

    @Override
    public final int getStyleRes() {
        return 2131888006;
    }

    @Override
    public final int getLayoutRes() {
        return 2131558526;
    }
}
