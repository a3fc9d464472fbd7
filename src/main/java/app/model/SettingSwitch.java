/*
 * A Switch that only forwards the code and XML constructors and adds no behaviour of its own.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * The switch of a setting row.
 */
public class SettingSwitch extends Switch {

    public SettingSwitch(Context context) {
        super(context);
    }

    public SettingSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
