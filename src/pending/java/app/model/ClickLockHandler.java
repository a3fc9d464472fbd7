package app.model;

import android.view.View;

public final class ClickLockHandler implements View.OnClickListener
{
    private ConsentFragment fragment;

    @Override
    public void onClick(View v) {
        // A click always opens the PRIVACY screen through the fragment's listener.
        fragment.listener.showScreen(ActivityCallbacks.Screen.PRIVACY);
    }

    public ClickLockHandler(ConsentFragment fragment){
        this.fragment = fragment;
    }
}
