package app.model;

import android.view.View;

public final class ClickPermissionHandler implements View.OnClickListener
{
    private ConsentFragment fragment;

    @Override
    public void onClick(View v) {
        // A click always opens the PSD2_PERMISSION screen through the fragment's listener.
        fragment.listener.showScreen(ActivityCallbacks.Screen.PSD2_PERMISSION);
    }

    public ClickPermissionHandler(ConsentFragment fragment){
        this.fragment = fragment;
    }
}
