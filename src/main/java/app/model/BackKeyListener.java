/*
 * Routes the back key of a dialog to the fragment given at construction, and that fragment's
 * onBackPressed decides whether the key is consumed. Other keys return false and get default
 * handling.
 */
package app.model;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener
{
    private BaseDialogFragment fragment;

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        final BaseDialogFragment fragment = this.fragment;
        // Only ACTION_DOWN is acted on, so the matching ACTION_UP falls through to false and one
        // press reaches onBackPressed once.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return fragment.onBackPressed();
        }
        return false;
    }

    public BackKeyListener(BaseDialogFragment fragment){
        this.fragment = fragment;
    }
}
