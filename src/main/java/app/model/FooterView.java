/*
 * Custom LinearLayout showing one footer TextView whose visibility follows its content. Every
 * constructor inflates the layout into this view, looks up the TextView into footerText, then
 * applies XML attributes; that order matters because applyAttributes and both setters act on that
 * field.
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

public class FooterView extends LinearLayout {
    
    private TextView footerText;

    public FooterView(Context context) {
        super(context);

        // Passing this as root attaches the inflated children directly to this LinearLayout, so
        // the findViewById call below can find the text view.
        LayoutInflater.from(context).inflate(2131558786, this);

        this.footerText = (TextView) findViewById(R.id.view_footer_text);

        // With no AttributeSet, applyAttributes does nothing and the text keeps the state the
        // layout gives it.
        applyAttributes(context, null, 0);
    }

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(2131558786, this);

        this.footerText = (TextView) findViewById(R.id.view_footer_text);

        applyAttributes(context, attrs, 0);
    }

    public FooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(2131558786, this);

        this.footerText = (TextView) findViewById(R.id.view_footer_text);

        applyAttributes(context, attrs, defStyleAttr);
    }

    private void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            // Apply xml attributes to view.
            final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FooterView, defStyleAttr, 0);

            // Index 0 is the first entry of R.styleable.FooterView; -1 marks that no resource was
            // given, and the id is copied out before the array is recycled.
            int footerText = ta.getResourceId(0, -1);

            ta.recycle();

            if (footerText != -1) {
                setFooterText(footerText);
            }

            // Visibility here depends only on whether an id was supplied: no attribute gives GONE,
            // an id gives VISIBLE.
            this.footerText.setVisibility(footerText == -1 ? GONE : VISIBLE);
        }
    }

    /**
     * Public method for modifying the footer text dynamically.
     *
     * @param footerText The footer text.
     */
    public void setFooterText(String footerText) {
        if (this.footerText != null) {
            this.footerText.setText(footerText);
            // Empty text hides the view, so setFooterText("") gives GONE while "Ok" gives VISIBLE.
            this.footerText.setVisibility(this.footerText.getText().length() == 0 ? GONE : VISIBLE);
        }
    }

    /**
     * Public method for modifying the footer text dynamically.
     *
     * @param resId The footer text resource.
     */
    public void setFooterText(@StringRes int resId) {
        if (this.footerText != null) {
            this.footerText.setText(resId);
            this.footerText.setVisibility(this.footerText.getText().length() == 0 ? GONE : VISIBLE);
        }
    }
}
