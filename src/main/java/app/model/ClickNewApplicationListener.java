package app.model;

import android.view.View;

public final class ClickNewApplicationListener implements View.OnClickListener
{
    private TermsFragment fragment;

    @Override
    public void onClick(View v) {
        TermsFragment fragment = this.fragment;
        // Hands the fragment's ActionListener built with false the view's context; the flag variant
        // passes true.
        TermsFragment.ActionListener createNewApplicationFlagCallback = fragment.new ActionListener(false);
        createNewApplicationFlagCallback.ComponentActivity$2(() -> new ContextHolder(v.getContext()));
    }

    public ClickNewApplicationListener(TermsFragment fragment){
        this.fragment = fragment;
    }
}
