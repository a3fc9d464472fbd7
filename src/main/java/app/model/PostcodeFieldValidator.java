/*
 * Validates a DescriptionRow's getIban text, or a plain String, by one rule: text passes when it
 * is empty, exactly two characters long or accepted by DutchTextFormatter.isIban. The view path
 * skips the check entirely while the row's dutchIbanWrapper exists and is not VISIBLE.
 */
package app.model;

import android.text.TextUtils;
import android.view.View;

public final class PostcodeFieldValidator extends Validator2 {
    @Override
    public final int getErrorMessageId() {
        return R.string.rl_ui_validation_invalid_dutch_postalcode_field;
    }

    @Override
    public final boolean validateView(Object input) {
        DescriptionRow addressFields = (DescriptionRow) input;
        View houseNoEdit = addressFields.dutchIbanWrapper;
        // A hidden input always passes, a missing one is still checked.
        if (houseNoEdit == null || houseNoEdit.getVisibility() == View.VISIBLE) {
            String houseNo = addressFields.getIban();
            // A length of exactly two passes outright, while one or three characters must satisfy
            // isIban.
            if (TextUtils.isEmpty(houseNo) || houseNo.length() == 2 || DutchTextFormatter.isIban(houseNo)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final boolean validateValue(Object value) {
        String text = (String) value;
        // The same rule as the view path, without the visibility check.
        return TextUtils.isEmpty(text) || text.length() == 2 || DutchTextFormatter.isIban(text);
    }
}
