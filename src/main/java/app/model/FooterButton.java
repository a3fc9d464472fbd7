package app.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button of a screen footer, optionally with an icon before its text.
 */
public class FooterButton extends Button {
    public FooterButton(Context context) {
        this(context, null);
    }

    public FooterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcon(Drawable icon) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }
}
