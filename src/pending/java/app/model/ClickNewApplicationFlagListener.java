package app.model;

import android.view.View;

public final class ClickNewApplicationFlagListener implements View.OnClickListener
{
    private TermsFragment fragment;

    @Override
    public void onClick(View v) {
        TermsFragment fragment = this.fragment;
        // Queues a ResultCallback built with true on the provider's executor; the other variant
        // passes false.
        TermsFragment.ResultCallback createNewApplicationFlagCallback = fragment.new ResultCallback(true);
        fragment.provider.get().execute(createNewApplicationFlagCallback);
    }

    public ClickNewApplicationFlagListener(TermsFragment fragment){
        this.fragment = fragment;
    }
}
