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

    /** Runs the listener on a click, dropping clicks that follow a handled one too soon. */
    public void setClickListener(kotlin.jvm.functions.Function1<? super android.view.View, ?> listener) {
        PlayServicesHelper.setSafeClickListener(this, listener);
    }

    public void setIcon(Drawable icon) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }
}
