package app.model;

import android.graphics.Matrix;
import android.graphics.RectF;

/** Where a chart draws: the content area within the view, and the mapping of values onto it. */
public final class ChartSpace {
    private ChartSpace() {
    }

    /** The content area of the chart and its zoom. */
    public static class Viewport {
        public final RectF contentRect = new RectF();
        public float scaleX = 1.0f;
        public float minScaleX = 1.0f;

        /** Whether y lies in the content area, the bottom compared at two decimals. */
        public final boolean isInBoundsY(float y) {
            return contentRect.top <= y && contentRect.bottom >= ((int) (y * 100.0f)) / 100.0f;
        }

        /** Whether x is not more than a pixel past the right edge. */
        public final boolean isInBoundsRight(float x) {
            return contentRect.right >= ((int) (x * 100.0f)) / 100.0f - 1.0f;
        }
    }

    /** Maps chart values to pixels of the content area and back. */
    public static class Transformer {
        protected final Matrix valueMatrix = new Matrix();
        protected final Matrix offsetMatrix = new Matrix();
        private final Matrix combined = new Matrix();
        private final Matrix inverse = new Matrix();
        protected final Viewport viewport;

        public Transformer(Viewport viewport) {
            this.viewport = viewport;
        }

        /** Scales the value range xMin..xMin+deltaX, yMin..yMin+deltaY onto the content area. */
        public void prepareMatrixValuePx(float xMin, float deltaX, float deltaY, float yMin) {
            float scaleX = viewport.contentRect.width() / (deltaX == 0.0f ? 1.0f : deltaX);
            float scaleY = viewport.contentRect.height() / (deltaY == 0.0f ? 1.0f : deltaY);
            valueMatrix.reset();
            valueMatrix.postTranslate(-xMin, -yMin);
            valueMatrix.postScale(scaleX, -scaleY);
        }

        /** Moves the origin to the content area's bottom left (top left when the y axis is inverted). */
        public void prepareMatrixOffset(boolean inverted) {
            offsetMatrix.reset();
            if (!inverted) {
                offsetMatrix.postTranslate(viewport.contentRect.left, viewport.contentRect.bottom);
            } else {
                offsetMatrix.setTranslate(viewport.contentRect.left, -viewport.contentRect.top);
                offsetMatrix.postScale(1.0f, -1.0f);
            }
        }

        private Matrix combined() {
            combined.set(valueMatrix);
            combined.postConcat(offsetMatrix);
            return combined;
        }

        /** Turns x,y value pairs into pixels in place. */
        public void valuesToPixels(float[] points) {
            combined().mapPoints(points);
        }

        public void pointsToPixels(float[] points) {
            valuesToPixels(points);
        }

        public void rectToPixels(RectF rect) {
            combined().mapRect(rect);
        }

        /** As rectToPixels, with the top and bottom values first scaled by an animation phase. */
        public void rectToPixelsWithPhase(RectF rect, float phaseY) {
            rect.top *= phaseY;
            rect.bottom *= phaseY;
            rectToPixels(rect);
        }

        public ChartPoint pixelForValue(float x, float y) {
            float[] point = {x, y};
            valuesToPixels(point);
            return ChartPoint.of(point[0], point[1]);
        }

        public ChartPoint valueForPixel(float x, float y) {
            float[] point = {x, y};
            combined().invert(inverse);
            inverse.mapPoints(point);
            return ChartPoint.of(point[0], point[1]);
        }
    }
}
