/*
 * On click, puts the captured hint back on the field and empties its text, so the hint is what the
 * field then shows.
 */
package app.model;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

public final class ClearFieldClickListener implements OnClickListener {
    private EditText field;
    private String hint;

    @Override
    public final void onClick(View view) {
        this.field.setHint(this.hint);
        this.field.setText("");
    }

    public ClearFieldClickListener(EditText field, String hint) {
        this.field = field;
        this.hint = hint;
    }
}
