/*
 * A RadioButton that only forwards the code and XML constructors, adding no behaviour; the
 * two-argument one lets layouts inflate it.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * The radio button of a setting row.
 */
public class SettingRadioButton extends RadioButton {

    public SettingRadioButton(Context context) {
        super(context);
    }

    public SettingRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
