/*
 * ImageButton that makes its measured size square, using the smaller of the two sides that super
 * measured.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * An ImageButton that ensures equal width and height
 */
public class SquareImageButton extends ImageButton {
    public SquareImageButton(Context context) {
        super(context);
    }

    public SquareImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Super must run first so that getMeasuredWidth and getMeasuredHeight hold the normal
        // measurement.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        // Despite the name this is the smaller side: 120 by 80 becomes 80 by 80.
        final int maxSide = Math.min(width, height);

        this.setMeasuredDimension(maxSide, maxSide);
    }
}
