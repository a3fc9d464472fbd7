/*
 * Header row that inflates a fixed layout holding a text container, left and right texts and a
 * divider, then applies XML attributes to them. The two- and three-argument constructors inflate
 * first and read attributes second, and the one-argument constructor delegates with null attrs.
 * That order matters because every setter works on views found during inflation.
 */
package app.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.snsbank.snsbankieren.R;

/*
 * Header view.
 */
@SuppressWarnings("unused")
public class HeaderView extends LinearLayout {
    /**
     * Text visibility is applied to this container, so hiding it hides both texts together.
     */
    private LinearLayout container;
    private TextView leftText;
    private TextView rightText;
    private View divider;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
        readAttributes(context, attrs, 0);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
        readAttributes(context, attrs, defStyleAttr);
    }

    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(2131558748, this);
        container = (LinearLayout) findViewById(R.id.view_header_container);
        leftText = (TextView) findViewById(R.id.view_header_leftText);
        rightText = (TextView) findViewById(R.id.view_header_rightText);
        divider = findViewById(R.id.view_header_divider);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.HeaderView, defStyleAttr, 0);

        // -1 means no string resource was given; the text the layout already holds is then left
        // unchanged.
        int leftText = arr.getResourceId(1, -1);
        int rightText = arr.getResourceId(2, -1);
        // Both visibilities default to VISIBLE and are applied on every construction, even when
        // the attributes are absent.
        int textVisibility = arr.getInt(3, View.VISIBLE);
        int dividerVisibility = arr.getInt(0, View.VISIBLE);
        arr.recycle();

        if (leftText != -1) {
            setLeftText(leftText);
        }

        if (rightText != -1) {
            setRightText(rightText);
        }

        setTextVisibility(textVisibility);
        setDividerVisibility(dividerVisibility);
    }

    /**
     * Both text setters, for strings and for resource ids, do nothing when the matching view was
     * not found in the layout.
     */
    public void setLeftText(String text) {
        if (leftText != null) {
            leftText.setText(text);
        }
    }

    public void setLeftText(int stringId) {
        if (leftText != null)
            leftText.setText(stringId);
    }

    public void setRightText(int resourceId) {
        if (rightText != null)
            rightText.setText(resourceId);
    }

    public void setRightText(String text) {
        if (rightText != null)
            rightText.setText(text);
    }

    public void setTextVisibility(int visibility) {
        container.setVisibility(visibility);
    }

    public void setDividerVisibility(int visibility) {
        divider.setVisibility(visibility);
    }
}
