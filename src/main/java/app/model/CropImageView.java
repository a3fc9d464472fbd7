package app.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import nl.snsbank.snsbankieren.R;

/**
 * The photo to crop, shown in its own image view under the crop overlay (the ImageOverlayView child
 * the layout puts inside it). The aspect ratio and guideline settings are kept for the overlay.
 */
public class CropImageView extends FrameLayout {
    public Bitmap bitmap;
    public final ImageView imageView;
    public boolean fixedAspectRatio;
    public int guidelines;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(imageView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // The overlay frames the crop on the bitmap as shown.
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View overlay = findViewById(R.id.CropOverlayView);
        if (bitmap != null && overlay instanceof BaseImageView) {
            ((BaseImageView) overlay).setBitmapRect(Extensions.ImageFit.centerInside(bitmap.getWidth(), bitmap.getHeight(), imageView.getWidth(), imageView.getHeight()));
        }
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        requestLayout();
    }

    // Turns the shown bitmap by degrees, relative to how it stands now.
    public void rotateImage(int degrees) {
        if (bitmap != null) {
            setImageBitmap(ImageStorage.rotate(bitmap, degrees));
        }
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
    }

    public void setGuidelines(int guidelines) {
        this.guidelines = guidelines;
    }

    public void setAspectRatio(int x, int y) {
        aspectRatioX = x;
        aspectRatioY = y;
    }
}
