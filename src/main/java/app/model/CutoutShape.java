package app.model;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

public final class CutoutShape extends EdgeTreatment implements Cloneable {
    public float cradleRadius;
    public float cradleVerticalOffset;
    public float cradleWidth;
    public float radius;
    public float verticalOffset;

    public CutoutShape(float f, float f2, float f3) {
        this.cradleWidth = f;
        this.cradleRadius = f2;
        setCradleVerticalOffset(f3);
        this.verticalOffset = 0.0f;
    }

    @Override
    public final void getEdgePath(float f, float f2, float f3, ShapePath shapePath) {
        float f4 = f;
        float f5 = this.radius;
        // A zero radius means there is no cutout, so the edge is a straight line.
        if (f5 == 0.0f) {
            shapePath.lineTo(f4, 0.0f);
            return;
        }
        // Radius of the cutout arc. With radius 10 and cradleWidth 5 this gives (10 + 10) / 2 =
        // 10.
        float f6 = (f5 + (this.cradleWidth * 2.0f)) / 2.0f;
        float f7 = this.cradleRadius * f3;
        float f8 = f2 + this.verticalOffset;
        // At interpolation 1 this is cradleVerticalOffset. At 0 it equals the cutout radius, which
        // falls into the flat-edge case below.
        float f9 = (this.cradleVerticalOffset * f3) + ((1.0f - f3) * f6);
        // If the offset reaches the radius, the square-root term below becomes zero or negative,
        // so a plain line is drawn instead.
        if (f9 / f6 >= 1.0f) {
            shapePath.lineTo(f4, 0.0f);
            return;
        }
        float f10 = f6 + f7;
        float f11 = f9 + f7;
        // Horizontal distance from the cutout centre to each point where a cradle arc meets the
        // cutout arc.
        float sqrt = (float) Math.sqrt((f10 * f10) - (f11 * f11));
        float f12 = f8 - sqrt;
        float f13 = sqrt + f8;
        float degrees = (float) Math.toDegrees(Math.atan(sqrt / f11));
        float f14 = 90.0f - degrees;
        shapePath.lineTo(f12, 0.0f);
        float f15 = f7 * 2.0f;
        shapePath.addArc(f12 - f7, 0.0f, f12 + f7, f15, 270.0f, degrees);
        shapePath.addArc(f8 - f6, (-f6) - f9, f8 + f6, f6 - f9, 180.0f - f14, (2.0f * f14) - 180.0f);
        shapePath.addArc(f13 - f7, 0.0f, f13 + f7, f15, 270.0f - degrees, degrees);
        shapePath.lineTo(f4, 0.0f);
    }

    public final void setCradleVerticalOffset(float f) {
        // Zero is accepted. Only negative offsets are rejected.
        if (!(f < 0.0f)) {
            this.cradleVerticalOffset = f;
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("cradleVerticalOffset must be positive.");
        throw new IllegalArgumentException(sb.toString());
    }
}
