package app.model;

import android.graphics.RectF;

// A size worked out from the bounds it applies to (a corner size, a ratio of the height, ...).
public interface RectSize {
    float getSize(RectF bounds);
}
