/*
 * A text input layout that reads a maximum length and an error message from styled attributes,
 * caps the edit text with a length filter and acts as the edit text's watcher while attached.
 * After each change it shows the message when the text exceeds the maximum; otherwise it restores
 * the normal background and clears the error. It then passes every watcher callback on to an
 * optional delegate. setError also switches to the error background and scrolls the field into
 * view.
 */
package app.model;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import nl.snsbank.snsbankieren.R;

/**
 * Text input that shows an error message when the entered text is longer than the configured maximum length.
 */
public class ValidatedEditText2 extends BaseInputLayout implements android.text.TextWatcher {

    private String errorMessage = "";
    private int maxLength;

    private android.text.TextWatcher delegate;

    public ValidatedEditText2(Context context) {
        this(context, null);
    }

    public ValidatedEditText2(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.textInputStyle);
    }

    public ValidatedEditText2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray attributes = context.obtainStyledAttributes(attrs, ViewAttrs.Styleable.validatedEditText, defStyleAttr, 0);
        
        // The default is 0 when unset, which turns off both the length filter and the too-long
        // check.
        maxLength = attributes.getInteger(0, 0);
        String message = attributes.getString(1);
        // A missing message becomes an empty string, so the isEmpty checks never see null. An
        // empty message means no error is ever shown.
        errorMessage = message != null ? message : "";

        attributes.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every field starts in the normal, error-free state once its children exist.
        updateState(this, null);

        AssetManager assets = getContext().getAssets();

        setTypeface(Typeface.createFromAsset(assets, "myriad_pro_regular.otf"));

        if (maxLength > 0) {
            // one extra character is allowed so the error message can be shown
            int maxLength2 = maxLength + (!errorMessage.isEmpty() ? 1 : 0);
            if (editText != null) {
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength2)});
            }
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (params instanceof FormLayout.LayoutParams) {
            FormLayout.LayoutParams layoutParams = (FormLayout.LayoutParams) params;
            // Any spacing already set on FormLayout params is replaced by the medium padding
            // before the params reach the superclass.
            layoutParams.spacing = getResources().getDimensionPixelOffset(R.dimen.padding_medium);
        }

        super.setLayoutParams(params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (editText != null) {
            // This is paired with the removal on detach, so attaching again does not register this
            // watcher twice.
            editText.addTextChangedListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (editText != null) {
            editText.removeTextChangedListener(this);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Restores the normal background and clears the error. The second argument must be null.
     */
    public static void updateState(ValidatedEditText2 field, Object marker) {
        // Only null is accepted; any other marker throws.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateState");
        }
        if (field.editText != null) {
            field.editText.setBackgroundResource(R.drawable.input_background);
        }
        field.setError((CharSequence) null);
    }

    @Override
    public void setError(CharSequence charSequence) {
        super.setError(charSequence);

        // Any non-null error, even an empty one, switches the background and scrolls, so clearing
        // must pass null.
        if (charSequence != null) {
            if (editText != null) {
                editText.setBackgroundResource(R.drawable.input_background_error);
            }
            View view = this;
            ScrollView scrollView = ViewUtils.findScrollView(view);
            if (scrollView != null) {
                scrollView.post(new ViewUtils.ScrollToViewTask(80, view, scrollView));
            }
        }
    }

    public final void setTextChangeListener(android.text.TextWatcher watcher) {
        // Only one delegate is held: a new call replaces it, and null stops forwarding.
        delegate = watcher;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        android.text.TextWatcher textWatcher = delegate;
        if (textWatcher != null) {
            textWatcher.beforeTextChanged(charSequence, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        android.text.TextWatcher textWatcher = delegate;
        if (textWatcher != null) {
            textWatcher.onTextChanged(charSequence, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(android.text.Editable editable) {
        boolean tooLong = String.valueOf(editable).length() > maxLength;
        // Example: maxLength 5 and "abcdef" (6 characters) sets the error. Any edit that does not
        // set it clears whatever error was present, including one set from outside.
        if ((maxLength > 0 ? 1 : 0) != 0 && tooLong && !errorMessage.isEmpty()) {
            setError((CharSequence) errorMessage);
        } else {
            updateState(this, null);
        }
        // The delegate runs after validation, so it sees the error state this edit produced.
        android.text.TextWatcher textWatcher = delegate;
        if (textWatcher != null) {
            textWatcher.afterTextChanged(editable);
        }
    }
}
