/*
 * Dialog button handler that hands the EditText itself, not a copy of its text, to the input
 * callback, so the callback sees whatever the field holds when the button is pressed.
 */
package app.model;

import android.content.DialogInterface;
import android.widget.EditText;

public final class SubmitClickListener4 implements DialogInterface.OnClickListener {
    private SavingsGoalFragment.InputCallback listener;

    private EditText editText;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.listener.onInputSubmitted(this.editText);
    }

    public SubmitClickListener4(SavingsGoalFragment.InputCallback listener, EditText editText) {
        this.listener = listener;
        this.editText = editText;
    }
}
