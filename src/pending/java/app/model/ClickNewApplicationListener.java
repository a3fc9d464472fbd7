package app.model;

import android.view.View;

public final class ClickNewApplicationListener implements View.OnClickListener
{
    private TermsFragment fragment;

    @Override
    public void onClick(View v) {
        TermsFragment fragment = this.fragment;
        // Queues a ResultCallback built with false on the provider's executor; the flag variant
        // passes true.
        TermsFragment.ResultCallback createNewApplicationFlagCallback = fragment.new ResultCallback(false);
        fragment.provider.get().execute(createNewApplicationFlagCallback);
    }

    public ClickNewApplicationListener(TermsFragment fragment){
        this.fragment = fragment;
    }
}
