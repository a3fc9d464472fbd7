package app.model;

import android.text.TextUtils;
import android.widget.TextView;

// A picked value (the text of a selector row) must be there.
public final class RequiredValidator2 extends Validator2 {

    @Override
    public final boolean validateView(Object view) {
        return validateValue(((TextView) view).getText().toString());
    }

    @Override
    public final boolean validateValue(Object value) {
        return !TextUtils.isEmpty((String) value) && ((String) value).trim().length() > 0;
    }
}
