/*
 * Text watcher that reformats a username field as it is typed and enables the button only while
 * the formatted text passes the length check.
 */
package app.model;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

public final class UsernameTextWatcher implements TextWatcher {
    private Context context;
    private EditText editText;
    private Button button;

    public UsernameTextWatcher(Context context, EditText editText, Button button) {
        super();
        this.context = context;
        this.editText = editText;
        this.button = button;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        EditText editText = this.editText;
        // Detaching first keeps the edits made by InputFormatter.format from calling
        // afterTextChanged again recursively; the watcher is re-added right after formatting.
        editText.removeTextChangedListener(this);
        InputFormatter.format(s, TextPatterns.Kind.PLAIN_TEXT_EXTRA);
        editText = this.editText;
        editText.addTextChangedListener(this);
        Button button = this.button;
        // Checks the formatted text against bounds taken from two resources, so the button state
        // follows every change.
        boolean valid = PrintJobInfo.Application.isLengthInRange(this.context, this.editText.getText().toString(), 2131427409, 2131427408);
        button.setEnabled(valid);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
