/*
 * Confirms a crop by storing the crop frame's on-screen edges, converting them to bitmap pixel
 * coordinates and handing the fragment state to the listener. The conversion needs the rectangle
 * the bitmap fills inside the image view, which comes from centerInside.
 */
package app.model;

import android.graphics.RectF;

public final class CropClickListener implements android.view.View.OnClickListener {
    private CropImageFragment fragment;

    public CropClickListener(CropImageFragment cropImageFragment) {
        this.fragment = cropImageFragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        CropImageFragment cropImageFragment = this.fragment;
        RectF rectF = new RectF(CropEdge.LEFT.coordinate, CropEdge.TOP.coordinate, CropEdge.RIGHT.coordinate, CropEdge.BOTTOM.coordinate);
        cropImageFragment.state.edges = rectF;
        EditState rectParcel = cropImageFragment.state;
        CropImageView cropSource = cropImageFragment.cropImageView;
        android.graphics.Bitmap bitmap = cropSource.bitmap;
        android.view.View imageView = cropSource.imageView;
        android.graphics.Rect displayRect = Extensions.ImageFit.centerInside(bitmap.getWidth(), bitmap.getHeight(), imageView.getWidth(), imageView.getHeight());
        // Scale from on-screen image coordinates to bitmap pixels.
        float width = (float) cropSource.bitmap.getWidth() / displayRect.width();
        float height = (float) cropSource.bitmap.getHeight() / displayRect.height();
        float offsetLeft = CropEdge.LEFT.coordinate - displayRect.left;
        float offsetTop = CropEdge.TOP.coordinate - displayRect.top;
        float cropWidth = CropEdge.getCropWidth();
        float cropHeight = CropEdge.getCropHeight();
        // Left and top are clamped at 0, and right and bottom at the bitmap size. Example: a
        // 2000-px-wide bitmap shown 500 px wide gives a scale of 4, so a crop 100 px right of the
        // displayed image with width 200 maps to left 400 and right min(2000, 1200) = 1200.
        rectParcel.bitmapRect = new RectF(Math.max(0.0f, offsetLeft * width), Math.max(0.0f, offsetTop * height), Math.min(cropSource.bitmap.getWidth(), (cropWidth * width) + (offsetLeft * width)), Math.min(cropSource.bitmap.getHeight(), (cropHeight * height) + (offsetTop * height)));
        cropImageFragment.listener.onCropConfirmed(cropImageFragment.state);
    }
}
