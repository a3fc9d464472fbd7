/*
 * Lays out a vertical dialog with up to three known panels: a top panel, one content or custom
 * panel and a button panel. onMeasure measures the top panel first, then the button panel at its
 * natural size, then the content in the height that is left. Spare height then goes first to the
 * button panel and last back to the content. onLayout stacks the visible children from top to
 * bottom at their measured sizes. Any other visible child makes measuring fall back to
 * LinearLayoutCompat, but onLayout always places children itself.
 */
package app.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;

import nl.snsbank.snsbankieren.R;

public class DialogPanelLayout extends LinearLayoutCompat {
    public DialogPanelLayout(Context context) {
        super(context);
    }

    public DialogPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Height is shared in a fixed order. The top panel and the button panel's minimum height are
     * reserved first, and the content panel takes what is left. Leftover height then brings the
     * button panel back toward its natural height, and anything still left goes to the content.
     * Example: with 500 px available, a top panel of 100, and a button panel of natural height 120
     * and minimum 48, the content is offered 352 and takes 300. The 52 px left lift the button
     * panel to 100, and the total comes to exactly 500.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int count = this.getChildCount();
        View topPanel = null;
        View buttonPanel = null;
        View contentPanel = null;
        // Set when a visible child is not one of the known panels; the default measuring is used then
        boolean force = false;
        for (int i = 0; i < count; i++) {
            final View child = this.getChildAt(i);
            // Gone children are skipped, while invisible ones still take space.
            if (child.getVisibility() != View.GONE) {
                final int id = child.getId();
                if (id == R.id.topPanel) {
                    topPanel = child;
                } else if (id == R.id.buttonPanel) {
                    buttonPanel = child;
                } else if ((id == R.id.contentPanel || id == R.id.customPanel) && contentPanel == null) {
                    contentPanel = child;
                } else {
                    force = true;
                    break;
                }
            }
        }
        if (!force) {
            final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightAvailable = MeasureSpec.getSize(heightMeasureSpec);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int childState = 0;
            int alloted = this.getPaddingTop() + this.getPaddingBottom();
            if (topPanel != null) {
                // A height spec of 0 is UNSPECIFIED with size 0, so the top panel takes its
                // natural height.
                topPanel.measure(widthMeasureSpec, 0);
                alloted += topPanel.getMeasuredHeight();
                childState = View.combineMeasuredStates(childState, topPanel.getMeasuredState());
            }
            int altTopPadding = 0;
            int bottomPanelMinHeight = 0;
            if (buttonPanel != null) {
                // The button panel is measured at its natural size first. altTopPadding below is
                // how much taller than its minimum it wants to be, and only the minimum counts
                // against the height for now.
                buttonPanel.measure(widthMeasureSpec, 0);
                // Minimum height of the first view down a chain of single-child groups that has one
                View child = buttonPanel;
                while (true) {
                    bottomPanelMinHeight = ViewCompat.getMinimumHeight(child);
                    if (bottomPanelMinHeight > 0) {
                        break;
                    }
                    if (child instanceof ViewGroup) {
                        ViewGroup group = (ViewGroup) child;
                        if (group.getChildCount() == 1) {
                            child = group.getChildAt(0);
                            continue;
                        }
                    }
                    // A chain that ends in a view with no minimum height, or in a group with zero
                    // or several children, gives a minimum of 0.
                    bottomPanelMinHeight = 0;
                    break;
                }
                altTopPadding = buttonPanel.getMeasuredHeight() - bottomPanelMinHeight;
                alloted += bottomPanelMinHeight;
                childState = View.combineMeasuredStates(childState, buttonPanel.getMeasuredState());
            }
            int usedHeight1 = 0;
            if (contentPanel != null) {
                int childWidthMeasureSpec = widthMeasureSpec;
                int childHeightMeasureSpec;
                // With no height limit the content is measured unconstrained. Otherwise it is
                // offered the height left after padding, the top panel and the button minimum, and
                // never less than 0.
                if (heightMode == MeasureSpec.UNSPECIFIED) {
                    childHeightMeasureSpec = 0;
                } else {
                    int suggestedHeight = Math.max(0, heightAvailable - alloted);
                    childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(suggestedHeight,
                            heightMode);
                }
                contentPanel.measure(childWidthMeasureSpec, childHeightMeasureSpec);
                usedHeight1 = contentPanel.getMeasuredHeight();
                alloted += usedHeight1;
                childState = View.combineMeasuredStates(childState, contentPanel.getMeasuredState());
            }
            // This can be negative when the children overflow, or when the mode is UNSPECIFIED
            // with size 0. The steps below then add no height.
            int remainingHeight = heightAvailable - alloted;
            if (buttonPanel != null) {
                alloted -= bottomPanelMinHeight;
                // The button panel grows by the smaller of the leftover height and its wish above
                // the minimum. It is then measured EXACTLY at that height, and this height
                // replaces its minimum in alloted.
                int spaceAvailable = Math.min(remainingHeight, altTopPadding);
                int buttonHeight = bottomPanelMinHeight;
                if (spaceAvailable > 0) {
                    remainingHeight -= spaceAvailable;
                    buttonHeight += spaceAvailable;
                }
                buttonPanel.measure(widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(buttonHeight, MeasureSpec.EXACTLY));
                alloted += buttonPanel.getMeasuredHeight();
                childState = View.combineMeasuredStates(childState, buttonPanel.getMeasuredState());
            }
            // Height still left after the button panel is served goes to the content. The content
            // is measured again in the parent's height mode, at its first height plus the
            // remainder.
            if (contentPanel != null && remainingHeight > 0) {
                alloted -= usedHeight1;
                contentPanel.measure(widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(usedHeight1 + remainingHeight, heightMode));
                alloted += contentPanel.getMeasuredHeight();
                childState = View.combineMeasuredStates(childState, contentPanel.getMeasuredState());
            }
            int maxWidth = 0;

            for (int i = 0; i < count; i++) {
                final View child = this.getChildAt(i);
                if (child.getVisibility() != View.GONE) {
                    maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
                }
            }
            // Width is the widest visible child plus horizontal padding, and it carries the
            // children's combined measured state. Height is the running sum in alloted, with no
            // child state.
            this.setMeasuredDimension(
                    View.resolveSizeAndState(maxWidth + this.getPaddingLeft() + this.getPaddingRight(),
                            widthMeasureSpec, childState),
                    View.resolveSizeAndState(alloted, heightMeasureSpec, 0));
            if (widthMode != MeasureSpec.EXACTLY) {
                // Children matching the parent's width are measured again against the final width
                int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
                for (int i = 0; i < count; i++) {
                    final View child = this.getChildAt(i);
                    if (child.getVisibility() != View.GONE) {
                        final LinearLayoutCompat.LayoutParams lp = (LinearLayoutCompat.LayoutParams) child.getLayoutParams();
                        if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                            // lp.height is set to the measured height only for this call, so the
                            // child keeps its height while its width becomes exact. It is restored
                            // afterwards, leaving the layout params as they were.
                            int oldHeight = lp.height;
                            lp.height = child.getMeasuredHeight();
                            measureChildWithMargins(child, width, 0, heightMeasureSpec, 0);
                            lp.height = oldHeight;
                        }
                    }
                }
            }

        } else {

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    /**
     * Children are placed one under another, starting at childTop. Each child's top and bottom
     * margins push the next child down, and so does a divider height before it when
     * hasDividerBeforeChildAt says so. No weights or extra sizing are applied here.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int paddingLeft = this.getPaddingLeft();
        final int width = r - l;
        final int paddingRight = this.getPaddingRight();
        final int paddingEnd = this.getPaddingRight();
        final int totalLength = this.getMeasuredHeight();
        final int count = this.getChildCount();
        final int gravity = this.getGravity();
        // 112 is Gravity.VERTICAL_GRAVITY_MASK. The cases below are CENTER_VERTICAL (16) and
        // BOTTOM (80), and any other vertical gravity starts the children at the top padding.
        final int minorGravity = gravity & 112;

        int childTop;
        int i;
        switch (minorGravity) {
            // Example: if b - t is 600 and the measured height is 500, the first child starts 50
            // px below the top padding.
            case 16:
                childTop = this.getPaddingTop()
                        + (b - t - totalLength) / 2;
                break;
            case 80:
                childTop = this.getPaddingTop() + b - t - totalLength;
                break;
            default:
                childTop = this.getPaddingTop();
                break;
        }

        final Drawable dividerDrawable = this.getDividerDrawable();
        final int dividerHeight = dividerDrawable == null ? 0 : dividerDrawable.getIntrinsicHeight();

        for (i = 0; i < count; i++) {
            final View child = this.getChildAt(i);
            if (child != null && child.getVisibility() != View.GONE) {
                final int childWidth = child.getMeasuredWidth();
                final int childHeight = child.getMeasuredHeight();
                final LinearLayoutCompat.LayoutParams lp =
                        (LinearLayoutCompat.LayoutParams) child.getLayoutParams();
                int layoutGravity = lp.gravity;
                // A negative child gravity means none was set, so the horizontal part of this
                // layout's gravity is used. The gravity is then resolved to LEFT or RIGHT for the
                // current layout direction.
                if (layoutGravity < 0) {
                    layoutGravity = gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
                }
                layoutGravity = GravityCompat.getAbsoluteGravity(layoutGravity,
                        ViewCompat.getLayoutDirection(this));
                int childLeft;
                switch (layoutGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                    case Gravity.CENTER_HORIZONTAL:
                        // The child is centred in the space between the paddings, then shifted by
                        // the left margin minus the right margin.
                        childLeft = (width - paddingLeft - paddingEnd - childWidth) / 2 + paddingLeft + lp.leftMargin - lp.rightMargin;
                        break;
                    case Gravity.RIGHT:
                        childLeft = width - paddingRight - childWidth - lp.rightMargin;
                        break;
                    case Gravity.LEFT:
                    default:
                        childLeft = paddingLeft + lp.leftMargin;
                        break;
                }

                if (hasDividerBeforeChildAt(i)) {
                    childTop += dividerHeight;
                }

                childTop += lp.topMargin;
                child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
                childTop += childHeight + lp.bottomMargin;
            }
        }
    }
}
