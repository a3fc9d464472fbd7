/*
 * Onboarding screen fragment that wires its initial next button to a ShortcutClickListener4 built
 * with this fragment and sets its title again on every resume. The hosting context is kept as the
 * package-visible Listener field from onAttach onward.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public final class OnboardingFragment extends BaseFragment {
    Listener listener;

    public static OnboardingFragment newInstance() {
        return new OnboardingFragment();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        ((Button) view.findViewById(nl.snsbank.snsbankieren.R.id.buttonOnboardingInitialNext))
                .setOnClickListener(new ShortcutClickListener4(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set in onResume so the title is applied again whenever the screen returns to the
        // foreground.
        this.setTitle(2131887740);
    }

    @Override
    public final void onAttach(Context context) {

        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement Listener, so every
        // hosting context must implement it.
        this.listener = (Listener) context;
    }

    @Override
    public final int getLayoutId() {
        return 2131558524;
    }

    @Override
    public final int getTitleResId() {
        return 2131887997;
    }

    public interface Listener {
        void onNextClicked();
    }

}
