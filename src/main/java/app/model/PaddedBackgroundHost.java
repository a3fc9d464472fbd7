/*
 * Lets a host accept padding and a background drawable, and report readiness.
 */
package app.model;

import android.graphics.drawable.Drawable;

public interface PaddedBackgroundHost {
    void setPadding(int left, int top, int right, int bottom);
    void setBackground(Drawable background);
    boolean isReady();
}
