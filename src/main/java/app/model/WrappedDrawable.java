package app.model;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * A material shape drawable of the given shape.
 */
class WrappedDrawable extends MaterialShapeDrawable {

    WrappedDrawable(MaskCallback shape) {
        super(shape);
    }
}
