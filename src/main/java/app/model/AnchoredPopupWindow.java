/*
 * A PopupWindow that reads an overlap-anchor flag and a background drawable from its styled
 * attributes when it is constructed. Below API 21 the flag is kept in a field, and each
 * showAsDropDown or update call moves the popup up by the anchor's height so that the popup covers
 * its anchor. Both constructors run init after the super constructor.
 */
package app.model;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

class AnchoredPopupWindow extends PopupWindow {
    /**
     * Evaluated once at class load; it decides both where the flag is stored and whether offsets
     * are shifted.
     */
    private static final boolean isPreLollipop = (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP);
    private boolean overlapAnchor;

    public AnchoredPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A defStyleRes of 0 means no fallback style resource is consulted.
        init(context, attrs, defStyleAttr, 0);
    }

    public AnchoredPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        StyleSupport.StyledAttributes typedArray = new StyleSupport.StyledAttributes(context,
                context.obtainStyledAttributes(attrs, StyleSupport.Styleable.popupWindow, defStyleAttr, defStyleRes));
        // Only an explicitly set attribute is applied, so an unset one leaves the popup's default
        // overlap behaviour alone.
        if (typedArray.array.hasValue(StyleSupport.Styleable.popupWindowOverlapAnchor)) {
            applyOverlapAnchor(typedArray.array.getBoolean(StyleSupport.Styleable.popupWindowOverlapAnchor, false));
        }
        setBackgroundDrawable(typedArray.getDrawable(StyleSupport.Styleable.popupWindowBackground));
        // Recycled after the last read; the attribute values must not be read after this.
        typedArray.array.recycle();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (isPreLollipop && this.overlapAnchor) {
            // With a 48 px anchor and yoff 0, yoff becomes -48, so the popup's top lines up with
            // the anchor's top.
            yoff -= anchor.getHeight();
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (isPreLollipop && this.overlapAnchor) {
            yoff -= anchor.getHeight();
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void update(View anchor, int xoff, int yoff, int width, int height) {
        if (isPreLollipop && this.overlapAnchor) {
            yoff -= anchor.getHeight();
        }
        super.update(anchor, xoff, yoff, width, height);
    }

    // Before API 21 the overlap is emulated by shifting the y offset.
    private void applyOverlapAnchor(boolean overlapAnchor2) {
        if (isPreLollipop) {
            this.overlapAnchor = overlapAnchor2;
            return;
        }
        // From API 21 the flag is handed to PopupWindowCompat and is not stored here, so the y-offset
        // shift never applies.
        androidx.core.widget.PopupWindowCompat.setOverlapAnchor(this, overlapAnchor2);
    }
}
