package app.model;

import android.view.View;

public final class ClickPermissionHandler implements View.OnClickListener
{
    private Psd2PermissionFragment fragment;

    @Override
    public void onClick(View v) {
        // A click always opens the PSD2_PERMISSION screen through the fragment's host.
        fragment.host.openDetails(ActivityCallbacks.Screen.PSD2_PERMISSION);
    }

    public ClickPermissionHandler(Psd2PermissionFragment fragment){
        this.fragment = fragment;
    }
}
