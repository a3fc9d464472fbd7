/*
 * Edits a euro amount as Dutch-formatted text inside a TextInputView, configured from styled
 * attributes for text size, font, digit limit, decimals and a bold euro sign. While the field has
 * focus, each edit is reformatted through DutchTextFormatter; when focus is lost, formatText
 * rewrites the text with decimals and clears a zero amount. getAmount turns the text back into a
 * BigDecimal by removing dots and turning the comma into a decimal point. setLimits picks the key
 * listener and input filter depending on whether decimals are allowed.
 */
package app.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import nl.snsbank.snsbankieren.R;

public class AmountInputView extends TextInputView<BigDecimal> {
    private boolean withDecimals;

    public AmountInputView(Context context) {
        this(context, null);
    }

    public AmountInputView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AmountInputView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
                AppResources.Styleable.AMOUNT_INPUT_VIEW, defStyle, 0);
        // Without a size attribute, the dimension resource is used. The digit limit defaults to 9
        // and decimals default to on.
        float textSize = typedArray.getDimension(3, this.getResources().getDimension(2131165693));
        String fontFamily = typedArray.getString(2);
        int maxDigits = typedArray.getInteger(4, 9);
        this.withDecimals = typedArray.getBoolean(1, true);
        boolean boldEuroSign = typedArray.getBoolean(0, false);
        typedArray.recycle();
        this.setTextProperties(textSize, fontFamily, boldEuroSign);
        this.setLimits(maxDigits, this.withDecimals);
        this.editText.setOnFocusChangeListener(new AmountFocusListener(this));
        this.editText.setCustomSelectionActionModeCallback(new AmountInputs.SelectionCallback());
        // With accessibility enabled, the hint is removed and the field is announced with the
        // content description "Bedrag" instead.
        if (DeviceCheck.isAccessibilityEnabled(context)) {
            this.editText.setHint(null);
            this.editText.setContentDescription("Bedrag");
        }
    }

    public final void onFocusChanged(boolean hasFocus) {
        this.formatText(hasFocus);
    }

    // Rewrites the entered amount in Dutch notation once the field loses focus.
    protected void formatText(boolean hasFocus) {
        if (!hasFocus) {
            String text = this.editText.getText().toString();
            boolean withDecimals = this.withDecimals;
            // Examples: "12," splits into one part and becomes formatInteger("12") with
            // formatDecimals(""). "1,2,3" has three parts and falls back to "0", which becomes
            // "0,00" with decimals and so ends as an empty field.
            if (text.length() > 0 && !text.equals(",")) {
                String decimals = "00";
                if (text.contains(",")) {
                    String[] parts = text.split(",");
                    int partCount = parts.length;
                    if (partCount != 1) {
                        if (partCount != 2) {
                            text = "0";
                        } else {
                            text = DutchTextFormatter.formatInteger(parts[0]);
                            decimals = DutchTextFormatter.formatDecimals(parts[1]);
                        }
                    } else if (text.startsWith(",")) {
                        text = DutchTextFormatter.formatInteger("0");
                    } else {
                        text = DutchTextFormatter.formatInteger(parts[0]);
                        decimals = DutchTextFormatter.formatDecimals("");
                    }
                } else {
                    text = DutchTextFormatter.formatInteger(text);
                }
                if (withDecimals) {
                    text = text + "," + decimals;
                }
            }
            // Only the exact text "0,00" is cleared, so without decimals a zero stays as "0".
            String result = !text.equals("0,00") ? text : "";
            this.editText.setText(result);
        }
    }

    @Override
    public void setValue(BigDecimal bigDecimal) {
        this.editText.setText(DutchTextFormatter.formatAmount(bigDecimal, this.withDecimals, false));
    }

    public void setValue(String value) {
        this.editText.setText(value);
    }

    public void setSelection(int index) {
        this.editText.setSelection(index);
    }

    public void setTextProperties(float textSize, String fontFamily, boolean boldEuroSign) {
        TextView euroSign = (TextView) this.findViewById(R.id.view_amount_euro_sign);
        if (this.editText != null && euroSign != null) {
            // A size of -1 leaves both sizes unchanged; otherwise both views get the same pixel
            // size, so the euro sign matches the digits.
            if (textSize != -1.0f) {
                this.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                euroSign.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            this.editText.setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));
            // A null family gives the default family.
            euroSign.setTypeface(Typeface.create(fontFamily, boldEuroSign ? Typeface.BOLD : Typeface.NORMAL));
        }
    }

    public void setHint(String hint) {
        this.editText.setHint(hint);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        this.editText.setOnEditorActionListener(onEditorActionListener);
    }

    public void setLimits(int maxDigits, boolean withDecimals) {
        if (withDecimals) {
            this.editText.setKeyListener(new AmountInputs.DecimalKeyListener());
            // With decimals, the length limit is left to DecimalInputFilter, which receives the
            // digit count.
            this.editText.setFilters(new InputFilter[]{new DecimalInputFilter(maxDigits)});
            return;
        }
        this.editText.setKeyListener(new AmountInputs.IntegerKeyListener());
        // Leave room for a thousands separator per three digits.
        int separators = maxDigits / 3;
        // For example, 9 digits allow 9 + 3 = 12 characters.
        this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxDigits + separators)});
    }

    public final BigDecimal getAmount() {
        return this.getAmount(false);
    }

    // Parses the Dutch-formatted text; an empty field gives null when nullIfEmpty is set, else zero.
    public final BigDecimal getAmount(boolean nullIfEmpty) {
        BigDecimal amount = nullIfEmpty ? null : BigDecimal.ZERO;
        String text = this.editText.getText().toString();
        if (text != null && !text.isEmpty()) {
            // Example: "1.234,56" becomes "1234.56", and a lone "," becomes "." and then "0".
            String normalized = text.replace(".", "").replace(",", ".");
            if (normalized.isEmpty() || normalized.equals(".")) {
                normalized = "0";
            }
            // A scale of 2 with RoundingMode.DOWN truncates extra decimals, so "12,345" gives
            // 12.34. Text that is still not a number after normalising makes the BigDecimal
            // constructor throw.
            amount = (normalized.equals("") ? BigDecimal.ZERO : new BigDecimal(normalized))
                    .setScale(2, RoundingMode.DOWN);
        }
        return amount;
    }

    public final boolean hasPositiveAmount() {
        // An empty field counts as zero here, so it is not positive.
        return this.getAmount(false).compareTo(BigDecimal.ZERO) > 0;
    }

    @Override
    protected final void onEditableChanged(Editable editable) {
        // Live formatting runs only while the field has focus, and the superclass call runs in
        // both cases.
        if (this.editText.hasFocus()) {
            DutchTextFormatter.formatEditable(editable);
        }
        super.onEditableChanged(editable);
    }

    @Override
    protected int getEditTextId() {
        return R.id.view_amount;
    }

    @Override
    protected int getLayoutResId() {
        return 2131558718;
    }
}
