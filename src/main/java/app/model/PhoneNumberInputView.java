/*
 * A phone number field with a label. It inflates its layout, restricts typing through a numeric
 * key listener, and reads a label resource and a mobileOnly flag from styled attributes.
 * isValidNumber judges the trimmed text by length and prefix under that flag. getPhoneNumber turns
 * valid text into +31 followed by nine digits or returns null, and isEmptyOrValid also accepts an
 * empty field.
 */
package app.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import nl.snsbank.snsbankieren.R;

/**
 * Custom widget to enter Phone numbers, used for SMS Alert.
 */
public class PhoneNumberInputView extends LinearLayout {
    
    private android.widget.EditText editText;
    private android.widget.TextView mainText;
    /**
     * This field is public and read on every validation, so changing it affects the next
     * getPhoneNumber or isEmptyOrValid call.
     */
    public boolean mobileOnly;

    public PhoneNumberInputView(Context context) {
        this(context, null);
    }

    public PhoneNumberInputView(Context context, AttributeSet attr) {
        super(context, attr);

        // initView must run before initAttributes so that mainText exists when the label resource
        // is applied.
        initView(context);
        initAttributes(context, attr, 0);
    }

    public PhoneNumberInputView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);

        initView(context);
        initAttributes(context, attr, defStyleAttr);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_phone_number_input, this);

        mainText = (android.widget.TextView) findViewById(R.id.sms_alert_mobilePhoneNumber_mainText);

        editText = (android.widget.EditText) findViewById(R.id.sms_alert_mobilePhoneNumber_editText);
        editText.setKeyListener(new KeyListeners.NumericKeyListener());
    }

    private void initAttributes(Context context, AttributeSet attributeset, int defStyleAttr) {
        TypedArray attributes = context.obtainStyledAttributes(attributeset, ViewAttrs.Styleable.phoneNumberInputView, defStyleAttr, 0);
        // Index 0 is the label resource (-1 when absent), and index 1 is the mobileOnly flag,
        // false by default.
        int resourceId = attributes.getResourceId(0, -1);
        boolean mobileOnly = attributes.getBoolean(1, false);

        attributes.recycle();

        if (resourceId != -1) {
            setMainText(resourceId);
        }

        setMobileOnly(mobileOnly);
    }

    public void setMainText(int resId) {
        if (mainText != null) {
            mainText.setText(resId);
        }
    }

    public void setMobileOnly(boolean mobileOnly) {
        this.mobileOnly = mobileOnly;
    }

    public final String getPhoneNumber() {
        String phoneNumber = null;
        String trim = editText != null ? editText.getText().toString().trim() : "";

        if (isValidNumber(trim)) {
            // Example: "0612345678" keeps its last nine digits, giving "+31612345678". The
            // eight-digit "12345678", valid only with mobileOnly, gets a leading 6 and ends up the
            // same.
            String nineDigits = trim.length() != 8 ? trim.substring(trim.length() - 9) : "6" + trim;
            StringBuilder sb = new StringBuilder();
            getContext();
            sb.append("+31");
            sb.append(nineDigits);
            phoneNumber = sb.toString();
        }
        
        return phoneNumber;
    }

    public final boolean isEmptyOrValid() {
        String trim = editText != null ? editText.getText().toString().trim() : "";

        // Blank or whitespace-only input passes here, although getPhoneNumber returns null for it.
        boolean isEmpty = trim.length() == 0;
        boolean isValidNumber = isValidNumber(trim);

        return isEmpty || isValidNumber;
    }

    private boolean isValidNumber(String number) {
        boolean valid = false;
        
        if (number.length() == 8) {
            // number without the leading 06, only accepted for mobile numbers
            valid = mobileOnly;
        } else if (number.length() != 9) {
            // Lengths other than 8, 9 and 10 fall through here and stay invalid.
            if (number.length() == 10) {
                // number with leading 0, or 06 for mobile numbers
                String prefix = mobileOnly ? "06" : "0";
                valid = number.startsWith(prefix);
            }
        } else if (!mobileOnly || number.startsWith("6")) {
            valid = true;
        }
        
        return valid;
    }
}
