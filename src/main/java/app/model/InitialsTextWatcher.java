/*
 * Keeps the initials EditText in DutchTextFormatter's format while the field has focus.
 * beforeTextChanged records the length and cursor before each edit, and afterTextChanged rewrites
 * the whole Editable when the formatted text differs.
 */
package app.model;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class InitialsTextWatcher implements TextWatcher {

    private NameRegistrationFragment fragment;
    private EditText editText;
    private int selectionStart;
    private int previousLength;
    private boolean lengthDecreased;

    InitialsTextWatcher(final NameRegistrationFragment fragment, final EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Nothing to do here
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        if (s != null) {
            previousLength = s.length();
            selectionStart = editText.getSelectionStart();
        }
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        // Only reformat while the field has focus
        if (editText.hasFocus()) {
            final String currentInitials = s.toString();
            final String formattedInitials = DutchTextFormatter.format(currentInitials);
            if (!formattedInitials.equals(currentInitials)) {
                // Set only when a reformat is needed; the nested pass that the replace below
                // triggers reads it.
                lengthDecreased = s.length() < previousLength;
                // This replace fires the watcher again, and the nested beforeTextChanged stores
                // the cursor where the user's edit left it. If the new text formats to itself, the
                // nested pass takes the else branch. There, a deletion followed by a longer
                // reformat puts the cursor back at that stored position.
                s.replace(0, currentInitials.length(), formattedInitials, 0, formattedInitials.length());
            } else {
                final boolean lengthGrown = previousLength < currentInitials.length();
                if (lengthDecreased && lengthGrown) {
                    editText.setSelection(selectionStart);
                }
            }
        }
    }

}
