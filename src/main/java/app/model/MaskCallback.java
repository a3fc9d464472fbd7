package app.model;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * The shape (corners and edges) a WrappedDrawable draws.
 */
class MaskCallback extends ShapeAppearanceModel {
}
