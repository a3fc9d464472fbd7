package app.model;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A group of views in a layout that screens show and hide together with setVisibility.
 */
public class AccessibilityEventSource extends LinearLayout {

    public AccessibilityEventSource(Context context) {
        this(context, null);
    }

    public AccessibilityEventSource(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
