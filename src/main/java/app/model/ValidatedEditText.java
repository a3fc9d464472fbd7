/*
 * Text input built on TextInputView that supplies its own layout and EditText id, formats every
 * edit through InputFormatter with the ADVANCED pattern kind, and can cap the length from the
 * maxLength XML attribute. getValue and hasValue read the current text, while trimWhitespace and
 * formatText rewrite it in place only when the result differs.
 */
package app.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import nl.snsbank.snsbankieren.R;

@SuppressWarnings("unused")
public class ValidatedEditText extends TextInputView<String> {
    public ValidatedEditText(Context context) {
        this(context, null);
    }

    public ValidatedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ValidatedEditText(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.maxLength, defStyleAttr, 0);

        int maxLength = arr.getInt(0, -1);

        arr.recycle();

        // -1 means the attribute is absent. Otherwise a single LengthFilter replaces whatever
        // filters the EditText already had.
        if (maxLength != -1) {
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(maxLength);
            editText.setFilters(FilterArray);
        }
    }

    @Override
    protected int getLayoutResId() {
        return 2131558736;
    }

    @Override
    public void setValue(String value) {
        editText.setText(value);
    }

    @NonNull
    public final String getValue() {
        return editText.getText().toString();
    }

    public final boolean hasValue() {
        String text = editText.getText().toString();
        return !(text == null || text.isEmpty());
    }

    @CallSuper
    @Override
    protected final void onEditableChanged(Editable editable) {
        InputFormatter.format(editable, TextPatterns.Kind.ADVANCED);
        super.onEditableChanged(editable);
    }

    @Override
    protected final int getEditTextId() {
        return R.id.view_description;
    }

    public void setHint(boolean enabled) {
        editText.setHint(enabled ? 2131887436 : 2131887379);
    }

    /**
     * Removes all whitespace, so "ab 12 3" becomes "ab123". The value is set and the cursor moved
     * to the end only when something was removed, so unchanged text keeps its cursor.
     */
    public final void trimWhitespace() {
        String input = editText.getText().toString();
        String output = editText.getText().toString();
        if (output != null) {
            output = output.replaceAll("\\s+", "");
        }

        if (!output.equals(input)) {
            setValue(output);
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * The whole text is replaced with AccountText.normalizeAccount's result by editing the
     * existing Editable rather than calling setValue; nothing is touched when the output equals
     * the input.
     */
    public final void formatText() {
        String input = editText.getText().toString();
        String output = AccountText.normalizeAccount(input);

        if (!output.equals(input)) {
            editText.getEditableText().replace(0, input.length(), output, 0, output.length());
        }
    }
}
