/*
 * A clickable settings row. When it is built with XML attributes, it reads a secondary and a
 * primary resource id from its styled attributes and passes both, with itself, to an
 * ItemClickListener that becomes its click listener. Subclasses supply the action in onAction.
 * showDialog puts a confirm dialog in the hosting activity first, while performAction runs the
 * action directly.
 */
package app.model;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public abstract class ClickableItemView extends SettingRowView {

    /**
     * Only this constructor skips initAttributes, so a row created from code alone gets no click
     * listener until one is set.
     */
    public ClickableItemView(Context aContext) {
        super(aContext);
    }

    public ClickableItemView(Context aContext, AttributeSet attrs) {
        super(aContext, attrs);
        initAttributes(aContext, attrs, 0);
    }

    public ClickableItemView(Context aContext, AttributeSet attrs, int defStyleAttr) {
        super(aContext, attrs, defStyleAttr);
        initAttributes(aContext, attrs, defStyleAttr);
    }

    private final void initAttributes(Context aContext, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray attributes = aContext.obtainStyledAttributes(attrs, ViewAttrs.Styleable.clickableItemView, defStyle, 0);

            // Both ids fall back to -1 when unset. They are read before recycle, because the array
            // must not be used after it.
            int getSecondaryResourceId = getSecondaryResourceId(attributes);
            int getPrimaryResourceId = getPrimaryResourceId(attributes);

            attributes.recycle();

            setOnClickListener(new ItemClickListener(this, getSecondaryResourceId, getPrimaryResourceId));
        }
    }

    protected int getSecondaryResourceId(TypedArray typedArray) {
        return typedArray.getResourceId(1, -1);
    }

    protected int getPrimaryResourceId(TypedArray typedArray) {
        return typedArray.getResourceId(0, -1);
    }

    public final void showDialog(int title, int message) {
        Activity activity = ViewUtils.getActivity(this);
        if (activity != null) {
            //show dialog with listener for confirm click
            DialogHelper.showConfirmDialog(activity, title, message, new ConfirmClickListener(this), null, true);
        } else {
            // With no activity to host a dialog, the action runs at once, without confirmation.
            onAction();
        }
    }

    /**
     * Performs the action of this item.
     */
    protected abstract void onAction();

    /**
     * Performs the action of this item without showing a dialog.
     */
    public final void performAction() {
        onAction();
    }
}
