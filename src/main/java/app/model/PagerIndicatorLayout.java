/*
 * Builds the page counter label for a pager over personal data fields. Only the one-argument
 * constructor inflates the indicator view, without attaching it, and keeps it together with its
 * text child. The other constructors leave those fields null.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import nl.snsbank.snsbankieren.R;

public final class PagerIndicatorLayout extends LinearLayout {
    public ProgressController controller;
    public List<PersonalDataField> pages;
    public View stateAnimator;
    public TextView pagerIndicatorText;

    public PagerIndicatorLayout(Context context) {
        super(context);
        View v = View.inflate(context, R.layout.activity_identify_personal_data_pager_indicator, null);
        this.stateAnimator = v;
        this.pagerIndicatorText = (TextView)v.findViewById(R.id.pagerIndicatorText);
    }

    public PagerIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerIndicatorLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // text such as "2/5" for the field at the given position
    public final CharSequence getIndicatorText(int position) {
        // The position is read as an ordinal into all PersonalDataField constants, then looked up
        // in pages, which must be set first. For example, a field at index 1 of five pages gives
        // "2/5", and a field absent from pages gives "0/5".
        List<PersonalDataField> fields = Arrays.asList(PersonalDataField.values());
        if(position >= 0 && position < fields.size()) {
            PersonalDataField field = fields.get(position);
            int index = this.pages.indexOf(field);
            int userPosition = index + 1;
            StringBuilder text = new StringBuilder();
            text.append(userPosition).append("/").append(this.pages.size());
            return text.toString();
        } else {
            return "";
        }
    }
}
