package app.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A titled row that shows or hides its content when the title is tapped. Subclasses give the
 * content as a layout (getLayoutId) or as a view (setContent).
 */
public abstract class ExpandableRadioButton extends LinearLayout {
    private TextView mainText;
    public FrameLayout contentView;
    OnVisibilityChangedListener visibilityListener;

    public ExpandableRadioButton(Context context) {
        this(context, null);
    }

    public ExpandableRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        this.mainText = new TextView(context);
        this.mainText.setVisibility(GONE);
        this.mainText.setOnClickListener(new VisibilityToggleListener(this));
        addView(this.mainText);
        this.contentView = new FrameLayout(context);
        this.contentView.setVisibility(GONE);
        addView(this.contentView);
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this.contentView, true);
        }
    }

    /** The content layout, or 0 when the content is set as a view. */
    protected int getLayoutId() {
        return 0;
    }

    protected abstract String getTitle();

    /**
     * The main text while the content is hidden, and while it shows; null keeps the main text as
     * it was set.
     */
    protected String getExpandText() {
        return null;
    }

    protected String getCollapseText() {
        return null;
    }

    public final void setViewStateChangedListener(OnVisibilityChangedListener listener) {
        this.visibilityListener = listener;
    }

    public final void setMainText(String text) {
        this.mainText.setText(text);
    }

    public final void setMainTextVisibility(boolean visible) {
        this.mainText.setVisibility(visible ? VISIBLE : GONE);
    }

    public final void setContent(View content) {
        this.contentView.removeAllViews();
        this.contentView.addView(content);
    }

    public final void setContentVisible(boolean visible) {
        String text = visible ? getCollapseText() : getExpandText();
        if (text != null) {
            setMainText(text);
        }
        // The listener hears of the change once the content has grown or shrunk.
        ViewAnimations.animate(this.contentView, visible, new VisibilityCallback(this, visible));
    }

    public interface OnVisibilityChangedListener {
        void onVisibilityChanged(boolean visible);
    }
}
