package app.model;

import android.view.View;

public final class ClickTintHandler implements View.OnClickListener
{
    private Psd2PermissionFragment fragment;

    @Override
    public void onClick(View v) {
        // A click confirms consent through the fragment's host.
        fragment.host.onAccept();
    }

    public ClickTintHandler(Psd2PermissionFragment fragment){
        this.fragment = fragment;
    }
}
