/*
 * Keeps the most recently added EditText child in the protected editText field, for subclasses to
 * use.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * A text input layout that keeps the edit text added to it.
 */
public class BaseInputLayout extends TextInputLayout {
    protected EditText editText;

    public BaseInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Other children leave the field unchanged, and a later EditText replaces an earlier one.
        if (child instanceof EditText) {
            this.editText = (EditText) child;
        }
    }
}
