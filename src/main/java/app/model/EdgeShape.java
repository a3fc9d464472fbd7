/*
 * Draws a straight edge to (scale, 0); scaleX and scaleY are ignored.
 */
package app.model;

public class EdgeShape {
    public void applyScale(float scale, float scaleX, float scaleY, com.google.android.material.shape.ShapePath layoutScreen) {
        layoutScreen.lineTo(scale, 0.0f);
    }
}
