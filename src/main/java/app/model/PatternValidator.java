/*
 * Validates a TextView's text or a String value against a regular expression. Both paths accept
 * null or empty text; otherwise String.matches must match the whole text.
 */
package app.model;

import android.text.TextUtils;
import android.widget.TextView;

public class PatternValidator extends Validator2 {
    private String pattern;

    @Override
    public boolean validateView(Object view) {
        // Throws ClassCastException when view is not a TextView.
        return isMatch((TextView) view);
    }

    @Override
    public final boolean validateValue(Object value) {
        String text = (String) value;
        return TextUtils.isEmpty(text) || text.matches(this.pattern);
    }

    public PatternValidator(String pattern) {
        this.pattern = pattern;
    }

    public boolean isMatch(TextView textView) {
        String text = textView.getText().toString();
        return TextUtils.isEmpty(text) || text.matches(this.pattern);
    }

    @Override
    public int getErrorMessageId() {
        return 2131887630;
    }
}
