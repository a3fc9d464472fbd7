/*
 * Compound input that inflates a fixed layout into this LinearLayout and exposes its email
 * EditText as the public editText field, which setEmailAddress writes into. The one-argument
 * constructor passes a null AttributeSet to the two-argument one, so every constructor path
 * inflates exactly once.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import nl.snsbank.snsbankieren.R;

@SuppressWarnings("unused")
public class EmailInputView extends LinearLayout {
    public EditText editText;

    public EmailInputView(Context context) {
        this(context, null);
    }

    public EmailInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    public EmailInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context);
    }

    private void inflateView(Context context) {
        LayoutInflater.from(context).inflate(2131558745, this);
        editText = (EditText) findViewById(R.id.email_input_editText);
    }

    public void setEmailAddress(String email) {
        editText.setText(email);
    }

}
