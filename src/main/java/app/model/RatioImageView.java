/*
 * Sizes an image view to keep its drawable's aspect ratio within the available space. Inside a
 * ConstraintLayout it also limits its height to a fraction of the parent, read from an attribute
 * and 0.4 when unset. The fraction is applied once on attach, and measuring uses the drawable's
 * intrinsic size.
 */
package app.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RatioImageView extends BaseImageView {
    private float ratio;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(byte b) {
            this();
        }
    }

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RatioImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleables.Views.RATIO_IMAGE_VIEW, defStyleAttr, 0);
        this.ratio = obtainStyledAttributes.getFloat(0, 0.4f);
        obtainStyledAttributes.recycle();
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // The ratio only takes effect inside a ConstraintLayout, passed as matchConstraintPercentHeight. Any
        // other parent ignores it.
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams constrainedParams = (ConstraintLayout.LayoutParams) layoutParams;
            constrainedParams.constrainedWidth = true;
            constrainedParams.constrainedHeight = true;
            constrainedParams.matchConstraintPercentHeight = this.ratio;
            // Setting the params again makes the layout pick up the changed constraint fields.
            setLayoutParams(layoutParams);
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        int intrinsicWidth = drawable == null ? -1 : drawable.getIntrinsicWidth();
        Drawable drawable2 = getDrawable();
        int intrinsicHeight = drawable2 == null ? -1 : drawable2.getIntrinsicHeight();
        // Drawables without an intrinsic size report -1 and a missing drawable is treated the
        // same; both use the default measuring.
        if (intrinsicWidth == -1 || intrinsicHeight == -1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Keep the drawable's aspect ratio, capped at the available height
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A 200x100 drawable in a 600px-wide slot gives 100*600/200 = 300px of height, cut to 250
        // if the height spec allows only 250; the width is taken from the spec as is.
        setMeasuredDimension(width, Math.min((intrinsicHeight * width) / intrinsicWidth, maxHeight));
    }
}
