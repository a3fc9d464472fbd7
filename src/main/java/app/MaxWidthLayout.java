/*
 * A FrameLayout that caps the width its children are measured against at an optional maximum.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout no wider than its maximum width (none until one is set).
 */
public class MaxWidthLayout extends FrameLayout {
    private int maxWidth;

    public MaxWidthLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Only a positive maximum applies, so the default 0 leaves the width as given. With a
        // maximum of 600 and 1080 offered, the layout measures against 600 in the same mode.
        if (this.maxWidth > 0 && width > this.maxWidth) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(this.maxWidth, MeasureSpec.getMode(widthMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
