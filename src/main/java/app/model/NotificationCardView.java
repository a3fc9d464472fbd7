/*
 * A TextCard variant with a second text line. The superclass hooks are overridden so that init
 * also looks up the sub text view and applyAttributes also reads an optional sub text resource,
 * after which the main text is made visible. setSubText updates that view from code.
 */
package app.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import nl.snsbank.snsbankieren.R;

/**
 * A TextCard with an additional sub text.
 */

public class NotificationCardView extends TextCard {
    
    private TextView subTextView;

    public NotificationCardView(Context aContext) {
        this(aContext, null);
    }

    public NotificationCardView(Context aContext, AttributeSet attrs) {
        // Cards inflated from XML use notificationCardViewStyle as their default style, so a theme
        // can set the sub text.
        this(aContext, attrs, R.attr.notificationCardViewStyle);
    }

    public NotificationCardView(Context aContext, AttributeSet attrs, int defStyle) {
        super(aContext, attrs, defStyle);
    }

    @Override
    protected final void init(Context aContext) {
        super.init(aContext);
        
        subTextView = findViewById(R.id.view_subText);
    }

    @Override
    protected final void applyAttributes(Context aContext, AttributeSet attrs, int defStyleAttr) {
        super.applyAttributes(aContext, attrs, defStyleAttr);

        TypedArray attributes = aContext.obtainStyledAttributes(attrs, ViewAttrs.Styleable.notificationCardView, defStyleAttr, 0);
        // Index 0 holds a string resource id for the sub text. A value of -1 means none was given,
        // and the current text is left alone.
        int styleResId = attributes.getResourceId(0, -1);
        attributes.recycle();

        if (styleResId != -1) {
            // Relies on subTextView already found in init; if it is still null, this does
            // nothing.
            setSubText(styleResId);
        }

        //always show main text by default
        setMainTextVisibility(View.VISIBLE);
    }

    public void setSubText(String str) {
        // The null check makes calls before init, or with a layout lacking view_subText, do
        // nothing.
        if (subTextView != null) {
            subTextView.setText(str);
        }
    }

    public void setSubText(int i) {
        if (subTextView != null) {
            subTextView.setText(i);
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.view_notification_card;
    }
}
