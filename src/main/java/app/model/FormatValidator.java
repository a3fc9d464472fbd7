/*
 * Accepts an EditText's text, or a string, when it is empty or trims to a valid e-mail address;
 * otherwise it reports the invalid-e-mail message.
 */
package app.model;

import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

// An e-mail address; empty text is left to RequiredValidator.
public final class FormatValidator extends Validator2 {

    @Override
    public final boolean validateView(Object view) {
        return validateValue(((EditText) view).getText().toString());
    }

    @Override
    public final boolean validateValue(Object value) {
        String text = (String) value;
        // Spaces around the address are ignored by the match.
        return TextUtils.isEmpty(text) || Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches();
    }

    @Override
    public final int getErrorMessageId() {
        return R.string.rl_ui_validation_invalid_email;
    }
}
