package app.model;

import android.text.TextUtils;
import android.widget.EditText;

public final class ExpectedValueValidator extends Validator2 {
    private String expectedValue;

    @Override
    public final int getErrorMessageId() {
        return R.string.rl_ui_validation_must_match;
    }

    @Override
    public final boolean validateView(Object obj) {
        // obj must be an EditText.
        String value = ((EditText) obj).getText().toString();
        // Fails only when non-empty and equal to expectedValue; empty input always passes.
        if (!TextUtils.isEmpty(value) && value.equals(this.expectedValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean validateValue(Object obj) {
        String str = (String) obj;
        if (!TextUtils.isEmpty(str) && str.equals(this.expectedValue)) {
            return false;
        }
        return true;
    }

    public ExpectedValueValidator(String str) {
        this.expectedValue = str;
    }
}
