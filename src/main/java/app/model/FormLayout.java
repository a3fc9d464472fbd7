/*
 * Lays children out in a vertical column. Before each measure it turns a child's spacing into its
 * top margin, unless that child is the first visible one.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A vertical form: each field after the first stands its own spacing below the one before it.
 */
public class FormLayout extends LinearLayout {
    public FormLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed to vertical here, so spacing always means space above a field.
        setOrientation(VERTICAL);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public int spacing;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new LayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        // Other params are converted through generateLayoutParams, so the cast in onMeasure holds.
        return params instanceof LayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children are skipped, so the first visible child keeps its own margin.
            if (child.getVisibility() != GONE) {
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                // A spacing of 0 or less leaves the margin as it was set.
                if (!first && params.spacing > 0) {
                    params.topMargin = params.spacing;
                }
                first = false;
            }
        }
        // The margins are set before super measures, so this same pass already uses them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
