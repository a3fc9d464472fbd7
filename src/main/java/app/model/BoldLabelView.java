/*
 * Puts a bold text label in front of the edit field of a ValidatedEditText2, as a TextDrawable
 * used as the field's leading compound drawable. The label text, asset font, size, colour and
 * baseline are applied once inflation finishes, and the drawable's layout is recomputed after each
 * change that affects its size.
 */
package app.model;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import app.model.BaseDexClassLoader;

public final class BoldLabelView extends ValidatedEditText2 {
    public BoldLabelView(Context context) {
        this(context, null);
    }

    public BoldLabelView(Context context, AttributeSet attributeSet) {
        // The two-argument constructor supplies a fixed default style resource instead of 0.
        this(context, attributeSet, 2131952150);
    }

    public BoldLabelView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    // Shows a bold text label as the leading compound drawable of the text view.
    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
        TextDrawable textDrawable = new TextDrawable(this.getContext());
        CharSequence charSequence = this.getResources().getText(2131887685);
        // A missing text resource gives an empty label rather than null.
        textDrawable.text = charSequence != null ? charSequence : "";
        textDrawable.updateLayout();
        Context context = this.getContext();
        AssetManager assetManager = context.getAssets();
        this.getResources();
        Typeface typeface = Typeface.createFromAsset(assetManager, "fs_joey_bold.otf");
        // updateLayout is rerun only when the typeface or the size actually differs from the
        // paint's current value.
        if (textDrawable.textPaint.getTypeface() != typeface) {
            textDrawable.textPaint.setTypeface(typeface);
            textDrawable.updateLayout();
        }
        // The pixel offset passes through unchanged.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                this.getResources().getDimensionPixelOffset(2131165269), textDrawable.resources.getDisplayMetrics());
        if (textSize != textDrawable.textPaint.getTextSize()) {
            textDrawable.textPaint.setTextSize(textSize);
            textDrawable.updateLayout();
        }
        textDrawable.textColor = ColorStateList.valueOf(BaseDexClassLoader.write(this.getContext(), 2131099686));
        // The new colour list is resolved against the drawable's current state so that it takes
        // effect immediately.
        textDrawable.updateTextColor(textDrawable.getState());
        textDrawable.baseline = this.getResources().getDimensionPixelOffset(2131165266);
        // Both the drawable and its padding are skipped when the edit field is null.
        TextView textView = this.editText;
        if (textView != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(textDrawable, null, null, null);
        }
        TextView paddedView = this.editText;
        if (paddedView != null) {
            paddedView.setCompoundDrawablePadding(this.getResources().getDimensionPixelOffset(2131165339));
        }
    }
}
