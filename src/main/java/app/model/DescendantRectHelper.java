/*
 * Maps a descendant view's bounds into the coordinates of an ancestor ViewGroup. concatMatrix
 * walks up the parents recursively and builds one Matrix from each view's position, its parent's
 * scroll and its own transform. getDescendantRect maps the local bounds through that matrix and
 * rounds the result. A Matrix and a RectF are cached per thread and reused.
 */
package app.model;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class DescendantRectHelper {
    private static final ThreadLocal<Matrix> matrixHolder = new ThreadLocal<>();
    private static final ThreadLocal<RectF> rectFHolder = new ThreadLocal<>();

    public static void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        Matrix m = matrixHolder.get();
        if (m == null) {
            m = new Matrix();
            matrixHolder.set(m);
        } else {
            // A reused matrix is reset so that earlier calls do not carry into this one.
            m.reset();
        }
        concatMatrix(parent, descendant, m);
        RectF inOutRect = rectFHolder.get();
        if (inOutRect == null) {
            inOutRect = new RectF();
            rectFHolder.set(inOutRect);
        }
        inOutRect.set(out);
        m.mapRect(inOutRect);
        // Adding 0.5 before truncating rounds the value, so 10.6 becomes 11 and 10.4 becomes 10.
        out.set((int) (inOutRect.left + 0.5f), (int) (inOutRect.top + 0.5f), (int) (inOutRect.right + 0.5f), (int) (inOutRect.bottom + 0.5f));
    }

    private static void concatMatrix(ViewParent stopAtParent, View view, Matrix inOutMatrix) {
        ViewParent parent = view.getParent();
        // The walk stops just below stopAtParent, or at the first parent that is not a View.
        if ((parent instanceof View) && parent != stopAtParent) {
            View toParent = (View) parent;
            concatMatrix(stopAtParent, toParent, inOutMatrix);
            // Ancestors are applied first and each level pre-multiplies, so a point is mapped by
            // the innermost view first and then moved outward. The parent's scroll is subtracted
            // because child positions are given in its scrolled content.
            inOutMatrix.preTranslate((float) (-toParent.getScrollX()), (float) (-toParent.getScrollY()));
        }
        inOutMatrix.preTranslate((float) view.getLeft(), (float) view.getTop());
        if (!view.getMatrix().isIdentity()) {
            inOutMatrix.preConcat(view.getMatrix());
        }
    }
}
