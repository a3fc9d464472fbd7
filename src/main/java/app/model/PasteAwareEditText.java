/*
 * An EditText that lets a paste predicate intercept clipboard pastes, and that hands its key-event
 * filter to every input connection it creates.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class PasteAwareEditText extends EditText
{
    private KeyEventFilter inputConnectionListener;
    private StringPredicate pasteListener;

    public PasteAwareEditText(Context context)
    {
        super(context);
    }

    public PasteAwareEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public PasteAwareEditText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void setTextPasteListener(StringPredicate listener)
    {
        pasteListener = listener;
    }

    public void setInputConnectionListener(KeyEventFilter inputConnectionListener)
    {
        this.inputConnectionListener = inputConnectionListener;
    }

    @Override
    public boolean onTextContextMenuItem(int menuItem)
    {
        boolean result = false;

        // The predicate gets the clipboard text and returns true to consume the paste. False, or
        // any other menu item, falls through to the default handling.
        if (android.R.id.paste == menuItem && pasteListener != null)
        {
            String pastedString = ClipboardUtils.getClipboardText(getContext());
            result = pasteListener.test(pastedString);
        }

        if (!result)
        {
            result = super.onTextContextMenuItem(menuItem);
        }

        return result;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs)
    {
        // The filter is captured when the connection is created, so a filter set later only
        // reaches connections made after that. A null filter just lets events pass through.
        InputConnection defaultInputConnection = super.onCreateInputConnection(outAttrs);
        return new DeleteKeyInputConnection(defaultInputConnection, inputConnectionListener);
    }
}
