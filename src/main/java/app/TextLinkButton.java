package app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A borderless footer button shown as a text link.
 */
public class TextLinkButton extends Button {
    public TextLinkButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
