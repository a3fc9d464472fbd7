package app.model;

import android.view.View;

public final class ClickTintHandler implements View.OnClickListener
{
    private ConsentFragment fragment;

    @Override
    public void onClick(View v) {
        // A click confirms consent through the fragment's listener.
        fragment.listener.onConsentConfirmed();
    }

    public ClickTintHandler(ConsentFragment fragment){
        this.fragment = fragment;
    }
}
