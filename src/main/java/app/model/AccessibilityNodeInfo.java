/*
 * A ConstraintLayout whose children get StateListAnimator layout params however they arrive:
 * inflated from XML attributes, created as defaults, or converted from another params object. Each
 * of the three generateLayoutParams overrides sends its path to the matching StateListAnimator
 * constructor, so a child added by any of these routes holds that type.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The constraint layout of the onboarding and timeline rows; its children's layout params are
 * StateListAnimator, which screens read as margin params.
 */
public class AccessibilityNodeInfo extends ConstraintLayout {

    public AccessibilityNodeInfo(Context context) {
        super(context);
    }

    public AccessibilityNodeInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ConstraintLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new StateListAnimator(getContext(), attrs);
    }

    @Override
    protected ConstraintLayout.LayoutParams generateDefaultLayoutParams() {
        // A child added without params gets wrap_content in both dimensions.
        return new StateListAnimator(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new StateListAnimator(params);
    }

    /**
     * Adds nothing to ConstraintLayout.LayoutParams; each constructor passes straight to the
     * matching super one.
     */
    public static class StateListAnimator extends ConstraintLayout.LayoutParams {

        public StateListAnimator(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public StateListAnimator(int width, int height) {
            super(width, height);
        }

        public StateListAnimator(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
