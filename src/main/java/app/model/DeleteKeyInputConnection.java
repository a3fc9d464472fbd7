/*
 * Wraps an editor's input connection so a key-event filter sees every key event before the target
 * does. It also turns a single-character backward delete from the soft keyboard into a DEL key
 * down/up pair, so the filter sees backspaces too.
 */
package app.model;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public final class DeleteKeyInputConnection extends InputConnectionWrapper
{
    private KeyEventFilter keyEventFilter;

    public DeleteKeyInputConnection(InputConnection target, KeyEventFilter keyEventFilter)
    {
        super(target, true);
        this.keyEventFilter = keyEventFilter;
    }

    @Override
    public final boolean sendKeyEvent(KeyEvent event)
    {
        if (keyEventFilter != null)
        {
            keyEventFilter.accept(event);
        }

        return super.sendKeyEvent(event);
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength)
    {
        boolean result = false;
        // Only a delete of exactly one character before the cursor is rewritten. The events go
        // through the overridden sendKeyEvent, so the filter sees both of them, and the result is
        // true only when both sends succeed.
        if (beforeLength == 1 && afterLength == 0)
        {
            boolean delete = sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            boolean up = sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));

            if (delete && up)
                result = true;
        }
        else
        {
            result = super.deleteSurroundingText(beforeLength, afterLength);
        }

        return result;
    }
}
