/*
 * Custom LinearLayout holding a single header TextView that is hidden while empty. Each
 * constructor inflates the layout into itself, stores the TextView in headerText and only then
 * reads XML attributes, because applyAttributes and the two setters all work through that field.
 */
package app.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import nl.snsbank.snsbankieren.R;

public class HeaderView2 extends LinearLayout {

    private TextView headerText;

    public HeaderView2(Context context) {
        super(context);

        // Inflating with this as root makes the header text a child of this view, which the lookup
        // on the following line relies on.
        LayoutInflater.from(context).inflate(2131558787, this);

        this.headerText = (TextView) findViewById(R.id.view_header_text);

        // No attributes here, so the header keeps the visibility and text set in the layout.
        applyAttributes(context, null, 0);
    }

    public HeaderView2(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(2131558787, this);

        this.headerText = (TextView) findViewById(R.id.view_header_text);

        applyAttributes(context, attrs, 0);
    }

    public HeaderView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(2131558787, this);

        this.headerText = (TextView) findViewById(R.id.view_header_text);

        applyAttributes(context, attrs, defStyleAttr);
    }

    private void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            // Apply xml attributes to view.
            final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HeaderView2, defStyleAttr, 0);

            // Reads the first attribute of R.styleable.HeaderView2 as a resource id, with -1
            // meaning it was absent.
            int headerText = ta.getResourceId(0, -1);

            ta.recycle();

            if (headerText != -1) {
                setHeaderText(headerText);
            }

            // Shows the header only when an id was given in XML; without one it becomes GONE.
            this.headerText.setVisibility(headerText == -1 ? GONE : VISIBLE);
        }
    }

    /**
     * Public method for modifying the header text dynamically.
     *
     * @param headerText The header text.
     */
    public void setHeaderText(String headerText) {
        if (this.headerText != null) {
            this.headerText.setText(headerText);
            // For example, "Title" makes the header VISIBLE and "" makes it GONE.
            this.headerText.setVisibility(this.headerText.getText().length() == 0 ? GONE : VISIBLE);
        }
    }

    /**
     * Public method for modifying the header text dynamically.
     *
     * @param resId The header text resource.
     */
    public void setHeaderText(@StringRes int resId) {
        if (this.headerText != null) {
            this.headerText.setText(resId);
            // setText(resId) loads the string first, so an id that resolves to an empty string
            // also leaves the header GONE.
            this.headerText.setVisibility(this.headerText.getText().length() == 0 ? GONE : VISIBLE);
        }
    }
}
