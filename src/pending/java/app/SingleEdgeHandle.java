/*
 * Moves one crop edge toward the touch point, then widens or narrows the box so that width equals
 * height times the aspect ratio. Edge coordinates are shared state held on the Edge constants, so
 * each move rewrites the whole crop box. A side pushed past the image margin is snapped back, and
 * its opposite side is shifted by the same amount.
 */
package app;

import android.graphics.Rect;

final class SingleEdgeHandle extends CropHandle {
    private Edge edge;

    SingleEdgeHandle(Edge edge) {
        super(edge, null);
        this.edge = edge;
    }

    @Override
    public final void moveHandle(float x, float y, float aspectRatio, Rect imageRect, float snapRadius) {
        edge.adjustCoordinate(x, y, imageRect, snapRadius, aspectRatio);
        float left = Edge.LEFT.coordinate;
        float top = Edge.TOP.coordinate;
        float right = Edge.RIGHT.coordinate;
        // Spread the width change evenly over both sides so the aspect ratio holds.
        float halfDelta = ((Edge.BOTTOM.coordinate - top) * aspectRatio - (right - left)) / 2.0f;
        Edge.LEFT.coordinate = left - halfDelta;
        Edge.RIGHT.coordinate = right + halfDelta;
        // A side pushed past the image snaps back and the opposite side follows.
        if (Edge.LEFT.isOutsideMargin(imageRect, snapRadius) && !edge.isOutOfBounds(Edge.LEFT, imageRect, aspectRatio)) {
            float offset = Edge.LEFT.snapToRect(imageRect);
            // RIGHT moves by the negated snap offset, then the dragged edge is re-fitted to the
            // aspect ratio.
            Edge.RIGHT.coordinate += -offset;
            edge.adjustForAspectRatio(aspectRatio);
        }
        if (Edge.RIGHT.isOutsideMargin(imageRect, snapRadius) && !edge.isOutOfBounds(Edge.RIGHT, imageRect, aspectRatio)) {
            float offset = Edge.RIGHT.snapToRect(imageRect);
            Edge.LEFT.coordinate += -offset;
            edge.adjustForAspectRatio(aspectRatio);
        }
    }
}
