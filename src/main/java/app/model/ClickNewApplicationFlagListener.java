package app.model;

import android.view.View;

public final class ClickNewApplicationFlagListener implements View.OnClickListener
{
    private TermsFragment fragment;

    @Override
    public void onClick(View v) {
        TermsFragment fragment = this.fragment;
        // Hands the fragment's ActionListener built with true the view's context; the other variant
        // passes false.
        TermsFragment.ActionListener createNewApplicationFlagCallback = fragment.new ActionListener(true);
        createNewApplicationFlagCallback.ComponentActivity$2(() -> new ContextHolder(v.getContext()));
    }

    public ClickNewApplicationFlagListener(TermsFragment fragment){
        this.fragment = fragment;
    }
}
