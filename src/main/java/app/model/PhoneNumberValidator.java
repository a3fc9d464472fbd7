package app.model;

import android.widget.EditText;

// A Dutch mobile number: "06" and eight more digits (PhoneFormatWatcher keeps the "06").
public final class PhoneNumberValidator extends Validator2 {

    @Override
    public final boolean validateView(Object view) {
        return validateValue(((EditText) view).getText().toString());
    }

    @Override
    public final boolean validateValue(Object value) {
        String text = (String) value;
        return text != null && text.matches("06\\d{8}");
    }
}
