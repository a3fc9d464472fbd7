/*
 * Offers two onboarding choices, setting up something new or using existing settings, and passes
 * each tap to the host activity's Listener. SetupNewClickListener handles the first button and
 * TransitioningClickListener the second; both read the listener stored in onAttach.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import nl.snsbank.snsbankieren.R;

public final class OnboardingSetupFragment extends BaseFragment {
    Listener actionBar;

    public interface Listener {
        void onSetupNew();

        void onUseSettings();
    }

    public static OnboardingSetupFragment newInstance() {
        return new OnboardingSetupFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with a ClassCastException if the host does not implement Listener; the
        // click listeners rely on this field being set.
        this.actionBar = (Listener) context;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Button button = (Button) view.findViewById(R.id.buttonOnboardingSetupNew);
        Button button2 = (Button) view.findViewById(R.id.buttonOnboardingUseSettings);
        button.setOnClickListener(new SetupNewClickListener(this));
        button2.setOnClickListener(new TransitioningClickListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        setTitle(2131888021);
    }

    @Override
    public final int getStyleRes() {
        return 2131888017;
    }

    @Override
    public final int getLayoutRes() {
        return 2131558528;
    }
}
