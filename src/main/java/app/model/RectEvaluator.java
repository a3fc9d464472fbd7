/*
 * Animates a Rect by moving each of its four edges linearly from the start rectangle to the end
 * rectangle at the given fraction.
 */
package app.model;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

final class RectEvaluator implements TypeEvaluator {
    private Rect reuseRect;

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        Rect start = (Rect)startValue;
        Rect end = (Rect)endValue;
        // The int cast truncates toward zero: for example, left moving from 0 to 10 at fraction
        // 0.25 gives 2, not 3.
        int left = start.left + (int)((float)(end.left - start.left) * fraction);
        int top = start.top + (int)((float)(end.top - start.top) * fraction);
        int right = start.right + (int)((float)(end.right - start.right) * fraction);
        int bottom = start.bottom + (int)((float)(end.bottom - start.bottom) * fraction);
        if(this.reuseRect == null) {
            return new Rect(left, top, right, bottom);
        } else {
            this.reuseRect.set(left, top, right, bottom);
            return this.reuseRect;
        }
    }
}
