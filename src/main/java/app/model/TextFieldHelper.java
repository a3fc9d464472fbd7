package app.model;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

// Text of the edit field inside an input layout.
final class TextFieldHelper {

    private TextFieldHelper() {
    }

    static void setText(TextInputLayout layout, CharSequence text) {
        EditText editText = layout.getEditText();
        if (editText != null) {
            editText.setText(text);
        }
    }
}
