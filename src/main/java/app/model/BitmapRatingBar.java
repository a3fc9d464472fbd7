/*
 * Rating bar whose measured width follows a tile bitmap. Each constructor passes down to the
 * three-argument one, which creates a RatingBarHelper and loads the attributes, and onMeasure then
 * takes the width from the helper's sample tile.
 */
package app.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;
import nl.snsbank.snsbankieren.R;

public class BitmapRatingBar extends RatingBar {
    private final RatingBarHelper helper;

    public BitmapRatingBar(Context context) {
        this(context, null);
    }

    public BitmapRatingBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.ratingBarStyle);
    }

    public BitmapRatingBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The helper is created only after super returns, and it reads the same attribute set and
        // default style.
        this.helper = new RatingBarHelper(this);
        this.helper.loadFromAttributes(attributeSet, defStyleAttr);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap bitmap = this.helper.getSampleTile();
        if (bitmap != null) {
            // Width becomes tile width times star count, resolved against the spec, while height
            // keeps super's value. For example, a 24 px tile and 5 stars ask for 120 px, which an
            // AT_MOST 100 spec trims to 100.
            setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * getNumStars(), widthMeasureSpec, 0), getMeasuredHeight());
        }
    }
}
