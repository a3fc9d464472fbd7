/*
 * Draws an edge as a straight line, optionally broken by a circular cutout with rounded shoulders,
 * for a Material shape. The cutout is centred at the given center plus verticalOffset.
 * interpolation scales the corner radius and moves the cutout depth: at 0 the edge stays flat and
 * at 1 the cutout is full. The public fields can be changed directly; only cradleVerticalOffset is
 * checked.
 */
package app.model;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

public final class CutoutShape extends EdgeTreatment implements Cloneable {
    public float cradleRadius;
    public float cradleVerticalOffset;
    public float cradleWidth;
    public float radius;
    public float verticalOffset;

    public CutoutShape(float cradleWidth, float cradleRadius, float cradleVerticalOffset) {
        this.cradleWidth = cradleWidth;
        this.cradleRadius = cradleRadius;
        setCradleVerticalOffset(cradleVerticalOffset);
        this.verticalOffset = 0.0f;
    }

    @Override
    public final void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        float endX = length;
        // The constructor never sets radius, so it starts at 0 and the edge stays straight until a
        // caller assigns it.
        float radius = this.radius;
        if (radius == 0.0f) {
            shapePath.lineTo(endX, 0.0f);
            return;
        }
        // With radius 56 and cradleWidth 4 the cutout radius is (56 + 8) / 2 = 32.
        float cutoutRadius = (radius + (this.cradleWidth * 2.0f)) / 2.0f;
        float cornerRadius = this.cradleRadius * interpolation;
        float middle = center + this.verticalOffset;
        // At interpolation 0 this equals cutoutRadius, so the ratio below is 1 and a plain line is
        // drawn instead of a cutout.
        float cutoutOffset = (this.cradleVerticalOffset * interpolation) + ((1.0f - interpolation) * cutoutRadius);
        if (cutoutOffset / cutoutRadius >= 1.0f) {
            shapePath.lineTo(endX, 0.0f);
            return;
        }
        float distanceBetweenCenters = cutoutRadius + cornerRadius;
        float distanceY = cutoutOffset + cornerRadius;
        // Each corner circle touches both the edge and the cutout circle, so their centres are
        // cutoutRadius + cornerRadius apart. With 32, 8 and offset 0 this gives sqrt(40² − 8²) ≈
        // 39.2.
        float distanceX = (float) Math.sqrt((distanceBetweenCenters * distanceBetweenCenters) - (distanceY * distanceY));
        float leftCornerX = middle - distanceX;
        float rightCornerX = distanceX + middle;
        // The same example gives atan(39.2 / 8) ≈ 78.5 degrees, which is the sweep of each corner
        // arc.
        float degrees = (float) Math.toDegrees(Math.atan(distanceX / distanceY));
        float cutoutArcOffset = 90.0f - degrees;
        shapePath.lineTo(leftCornerX, 0.0f);
        float cornerDiameter = cornerRadius * 2.0f;
        shapePath.addArc(leftCornerX - cornerRadius, 0.0f, leftCornerX + cornerRadius, cornerDiameter, 270.0f, degrees);
        shapePath.addArc(middle - cutoutRadius, (-cutoutRadius) - cutoutOffset, middle + cutoutRadius, cutoutRadius - cutoutOffset, 180.0f - cutoutArcOffset, (2.0f * cutoutArcOffset) - 180.0f);
        shapePath.addArc(rightCornerX - cornerRadius, 0.0f, rightCornerX + cornerRadius, cornerDiameter, 270.0f - degrees, degrees);
        shapePath.lineTo(endX, 0.0f);
    }

    public final void setCradleVerticalOffset(float offset) {
        // Zero is accepted, and so is NaN, because the comparison is false for it.
        if (!(offset < 0.0f)) {
            this.cradleVerticalOffset = offset;
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("cradleVerticalOffset must be positive.");
        throw new IllegalArgumentException(sb.toString());
    }
}
