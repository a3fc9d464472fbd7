/*
 * A frame that inflates a header layout into itself, finds the inner text view and sets its
 * all-caps mode from a styled attribute. setText calls are then forwarded to that text view.
 */
package app.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import nl.snsbank.snsbankieren.R;

/**
 * Displays a header text that can optionally be shown in all caps.
 */
public class HeaderTextView extends FrameLayout {

    private AppTextView textView;

    public HeaderTextView(Context context) {
        this(context, null);
    }

    public HeaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation has to come first, because the inner text view exists only once the layout is
        // added to this frame.
        inflate(context, R.layout.view_header_text, this);

        textView = findViewById(R.id.header_text_view);

        TypedArray attributes = context.obtainStyledAttributes(attrs, ViewAttrs.Styleable.headerTextView, 0 , 0);
        // Index 0 of the styleable is the all-caps flag. Without it the text keeps its normal
        // case.
        boolean allCaps = attributes.getBoolean(0, false);
        attributes.recycle();

        textView.setAllCaps(allCaps);
    }

    public HeaderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_header_text, this);
        
        textView = findViewById(R.id.header_text_view);
        
        // Same steps as the two-argument constructor, except that defStyleAttr lets a theme style
        // supply the flag.
        TypedArray attributes = context.obtainStyledAttributes(attrs, ViewAttrs.Styleable.headerTextView, defStyleAttr , 0);
        boolean allCaps = attributes.getBoolean(0, false);
        attributes.recycle();
        
        textView.setAllCaps(allCaps);
    }

    public void setText(int resId) {
        textView.setText(resId);
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
