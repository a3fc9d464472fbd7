/*
 * Clickable item view for a phone number, whose number comes from a string resource given in XML
 * attributes. The read* overrides supply phone-specific label, text and icon resources whenever
 * their attribute index is unset. Clickability defaults to whether the device reports telephony.
 * When performed, the action opens a view intent on a tel: URI, and only on such a device.
 */
package app.model;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;

import nl.snsbank.snsbankieren.R;

public class PhoneNumberView extends ClickableItemView {
    private String phoneNumber;

    /**
     * No attributes are read here, so the number stays unset until setTelephoneNumber is called.
     */
    public PhoneNumberView(Context context) { super(context); }
    public PhoneNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs, 0);
    }
    public PhoneNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs, defStyleAttr);
    }
    private void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            TypedArray typedArray
                    = context.obtainStyledAttributes(attrs,
                        R.styleable.PhoneNumberView, defStyleAttr, 0);
            // Index 0 holds the number's string resource; -1 marks it absent, and then any number
            // set earlier is kept.
            int stringResourceId = typedArray.getResourceId(0, -1);
            if (stringResourceId != -1) {
                String telephoneNumberText = context.getString(stringResourceId);
                setTelephoneNumber(telephoneNumberText);
            }
            // Clickability is read from the same array before recycle(), because a recycled
            // TypedArray must not be read again.
            setClickable(readClickable(typedArray));
            typedArray.recycle();
        }
    }
    public void setTelephoneNumber(String value) { phoneNumber = value; }
    @Override
    protected final void onAction() {
        Context context = getContext();
        TelephonyManager telMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without a TelephonyManager, or with PHONE_TYPE_NONE, the action does nothing and no
        // intent is started.
        final boolean isPhone = telMgr != null && telMgr.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
        if (isPhone) {
            Intent tel = new Intent(Intent.ACTION_VIEW);
            // For example, the number 0123 gives the URI tel:0123.
            tel.setData(Uri.parse("tel:" + phoneNumber));
            context.startActivity(tel);
        }
    }
    @Override
    protected final boolean readClickable(TypedArray typedArray) {
        // An explicit value at index 2 wins. Otherwise the view is clickable only when the device
        // reports a phone type, which is the same check onAction makes.
        if (typedArray.hasValue(2))
            return super.readClickable(typedArray);
        Context context = getContext();
        TelephonyManager telMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        return (telMgr != null && telMgr.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE);
    }
    @Override
    protected final int readSubTextRes(TypedArray typedArray) {
        // This reader and the two below defer to the parent only when their attribute index has a
        // value, and otherwise return a phone-specific default resource.
        boolean hasTextValue = typedArray.hasValue(1);
        if (hasTextValue)
            return super.readSubTextRes(typedArray);
        return R.string.item_phone_number_text;
    }
    @Override
    protected final int readMainTextRes(TypedArray typedArray) {
        boolean hasTextValue = typedArray.hasValue(0);
        if (hasTextValue)
            return super.readMainTextRes(typedArray);
        return R.string.item_phone_number_label;
    }
    @Override
    protected final int readIconRes(TypedArray typedArray) {
        boolean hasIconResId = typedArray.hasValue(3);
        if (hasIconResId)
            return super.readIconRes(typedArray);
        return R.drawable.ic_phone_24dp;
    }
}
