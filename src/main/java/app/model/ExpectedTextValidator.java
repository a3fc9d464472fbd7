package app.model;

import android.text.TextUtils;

public final class ExpectedTextValidator extends Validator2 {
    private String expected;

    @Override
    public final int getErrorMessageId() {
        return R.string.rl_ui_validation_must_match;
    }

    @Override
    public final boolean validateView(Object obj) {
        return isValidText(((DescriptionRow) obj).getIban());
    }

    @Override
    public final boolean validateValue(Object obj) {
        return isValidText((String) obj);
    }

    public ExpectedTextValidator(String str) {
        this.expected = str;
    }

    /**
     * Fails only for text longer than two characters equal to expected; empty or up to two
     * characters always passes.
     */
    private boolean isValidText(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        if (str.length() <= 2) {
            return true;
        }
        if (!str.equals(this.expected)) {
            return true;
        }
        return false;
    }
}
