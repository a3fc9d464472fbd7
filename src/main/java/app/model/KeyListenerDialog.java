/*
 * Fans key events out to a list of listeners. setOnKeyListener appends rather than replaces, and
 * onKey offers each event to the listeners in registration order until one returns true. It
 * returns false when none does or the list is empty.
 */
package app.model;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

public final class KeyListenerDialog extends Dialog implements DialogInterface.OnKeyListener
{
    List<DialogInterface.OnKeyListener> keyListeners = new ArrayList<>();

    /**
     * The dialog passed in, not this one, loses its title and sends its key events to this
     * instance's onKey.
     */
    public KeyListenerDialog(Context context, Dialog dialog)
    {
        super(context);
        if (dialog != null)
        {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setOnKeyListener(this);
        }
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent)
    {
        boolean result = false;

        for (DialogInterface.OnKeyListener keyListener : keyListeners)
        {
            result = keyListener.onKey(dialogInterface, i, keyEvent);
            if (result)
                break;
        }

        return result;
    }

    @Override
    public final void setOnKeyListener(DialogInterface.OnKeyListener onKeyListener)
    {
        keyListeners.add(onKeyListener);
    }
}
