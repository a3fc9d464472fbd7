package app.model;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

// The on/off switch of the form layouts.
public final class ToggleSwitch extends Switch {
    public ToggleSwitch(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
