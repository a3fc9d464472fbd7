package app.model;

import android.view.View;

public final class ClickLockHandler implements View.OnClickListener
{
    private Psd2PermissionFragment fragment;

    @Override
    public void onClick(View v) {
        // A click always opens the PRIVACY screen through the fragment's host.
        fragment.host.openDetails(ActivityCallbacks.Screen.PRIVACY);
    }

    public ClickLockHandler(Psd2PermissionFragment fragment){
        this.fragment = fragment;
    }
}
