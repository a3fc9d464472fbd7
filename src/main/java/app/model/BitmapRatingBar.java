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

    public BitmapRatingBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.helper = new RatingBarHelper(this);
        this.helper.loadFromAttributes(attributeSet, i);
    }

    @Override
    protected synchronized void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        Bitmap bitmap = this.helper.getSampleTile();
        if (bitmap != null) {
            setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * getNumStars(), i, 0), getMeasuredHeight());
        }
    }
}
