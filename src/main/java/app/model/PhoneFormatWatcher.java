/*
 * Keeps the phone field starting with "06". After any edit that breaks the prefix, the text is
 * reset to just "06" and the cursor is placed after it.
 */
package app.model;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

final class PhoneFormatWatcher implements TextWatcher {
    private PhoneRegistrationFragment fragment;

    PhoneFormatWatcher(PhoneRegistrationFragment phoneRegistrationFragment) {
        this.fragment = phoneRegistrationFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Puts the "06" prefix back and moves the cursor to the end
        if (!editable.toString().startsWith("06")) {
            ((EditText)PhoneRegistrationFragment.getPhoneField((PhoneRegistrationFragment)this.fragment).value).setText((CharSequence)"06");
            // setText triggers afterTextChanged again, but "06" passes the check, so this stops
            // after one round. For example, deleting down to "6" gives "06" with the cursor at 2.
            Selection.setSelection(((EditText)PhoneRegistrationFragment.getPhoneField((PhoneRegistrationFragment)this.fragment).value).getText(), ((EditText)PhoneRegistrationFragment.getPhoneField((PhoneRegistrationFragment)this.fragment).value).getText().length());
        }
    }

    /**
     * The other two callbacks are empty because only the final text is checked.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
