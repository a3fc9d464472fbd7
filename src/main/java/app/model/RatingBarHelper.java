/*
 * Sets the bitmaps in a rating bar's progress drawable to repeat sideways and keeps the first such
 * bitmap as a sample star; loadFromAttributes walks the drawable and getSampleTile hands out the
 * result.
 */
package app.model;

import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.RatingBar;

// Repeats the star bitmaps of a rating bar's progress drawable across its width and keeps one star as sample.
final class RatingBarHelper {
    private final RatingBar view;
    private Bitmap sampleTile;

    RatingBarHelper(RatingBar view) {
        this.view = view;
    }

    /**
     * The attribute set and style are not read; only the drawable already on the view is walked,
     * layer by layer in index order.
     */
    void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        Drawable drawable = view.getProgressDrawable();
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) drawable;
            for (int i = 0; i < layers.getNumberOfLayers(); i++) {
                tileify(layers.getDrawable(i));
            }
        } else {
            tileify(drawable);
        }
    }

    private void tileify(Drawable drawable) {
        // Only direct BitmapDrawable layers change; any other drawable, nested layers included,
        // stays as it is.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            // Repeats along x so one star follows another across the width, and clamps along y so
            // the edge row stretches instead of repeating.
            bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            // The first bitmap found wins, so later layers never replace the sample; getSampleTile
            // stays null when no layer is a bitmap.
            if (sampleTile == null) {
                sampleTile = bitmapDrawable.getBitmap();
            }
        }
    }

    Bitmap getSampleTile() {
        return sampleTile;
    }
}
