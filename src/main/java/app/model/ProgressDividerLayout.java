/*
 * A row showing a progress bar with left and right header and value texts, a footer, and top and
 * bottom dividers. The constructors inflate the layout, then apply XML attributes through the same
 * setters used from code. Value texts turn red when they contain a minus sign. setProgress draws
 * the magnitude of a signed percentage and tints the bar with a separate color when the percentage
 * is negative. The colors and the maximum must be set before setProgress, which reads them on each
 * call.
 */
package app.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import nl.snsbank.snsbankieren.R;

public class ProgressDividerLayout extends LinearLayout {
    private ProgressBar progressBar;
    private TextView leftHeaderView;
    private TextView leftView;
    private TextView rightHeaderView;
    private TextView rightView;
    private TextView footerView;
    private View topDivider;
    private View bottomDivider;
    private Context context;
    /**
     * -1 means no color is set; setProgress then leaves the bar's current tint in place.
     */
    private int progressColor = -1;
    private int negativeProgressColor = -1;
    /**
     * Applied to the bar on every setProgress call, not at the moment it is changed.
     */
    public int maxProgress = 100;

    /**
     * This constructor inflates the layout but applies no attributes.
     */
    public ProgressDividerLayout(Context context) {
        super(context);
        this.initViews(context);
    }

    public ProgressDividerLayout(Context context, AttributeSet attributes) {
        super(context, attributes);
        this.initViews(context);
        this.applyAttributes(context, attributes, 0);
    }

    public ProgressDividerLayout(Context context, AttributeSet attributes, int defStyle) {
        super(context, attributes, defStyle);
        this.initViews(context);
        this.applyAttributes(context, attributes, defStyle);
    }

    private void initViews(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.progress_divider_layout, this);
        this.topDivider = this.findViewById(R.id.view_top_divider);
        this.leftHeaderView = (TextView) this.findViewById(R.id.progress_bar_left_header);
        this.leftView = (TextView) this.findViewById(R.id.progress_bar_left);
        this.rightHeaderView = (TextView) this.findViewById(R.id.progress_bar_right_header);
        this.rightView = (TextView) this.findViewById(R.id.progress_bar_right);
        this.progressBar = (ProgressBar) this.findViewById(R.id.progress_bar_percentage);
        this.footerView = (TextView) this.findViewById(R.id.progress_bar_footer);
        this.bottomDivider = this.findViewById(R.id.view_bottom_divider);
    }

    private void applyAttributes(Context context, AttributeSet attributes, int defStyle) {
        // Each value defaults to -1, so an attribute absent from XML is skipped below, keeping the
        // layout's own texts and the default maximum. For the same reason, an XML maximum of -1
        // has no effect.
        TypedArray typedArray = context.obtainStyledAttributes(attributes, Styleables.Views.progressDividerLayout, defStyle, 0);

        int left_header = typedArray.getResourceId(1, -1);
        int left = typedArray.getResourceId(2, -1);
        int right_header = typedArray.getResourceId(6, -1);
        int right = typedArray.getResourceId(7, -1);
        int footer = typedArray.getResourceId(0, -1);
        // Colors are read as resource ids and resolved to color values by the setters.
        int progressColor = typedArray.getResourceId(5, -1);
        int negativeProgressColor = typedArray.getResourceId(4, -1);
        int maxProgress = typedArray.getInteger(3, -1);
        typedArray.recycle();

        if (left_header != -1) {
            this.setLeftHeaderText(left_header);
        }

        if (left != -1) {
            this.setLeftText(left);
        }

        if (right_header != -1) {
            this.setRightHeaderText(right_header);
        }

        if (right != -1) {
            this.setRightText(right);
        }

        if (footer != -1) {
            this.setFooterText(footer);
        }

        if (progressColor != -1) {
            this.setProgressColor(progressColor);
        }

        if (negativeProgressColor != -1) {
            this.setNegativeProgressColor(negativeProgressColor);
        }

        if (maxProgress != -1) {
            this.setMaxProgress(maxProgress);
        }

    }

    public void setLeftHeaderText(int res) {
        if (this.leftHeaderView != null) {
            this.leftHeaderView.setText(res);
        }

    }

    /**
     * Resolves the string through the stored context, then applies the same red-on-minus rule.
     */
    public void setLeftText(int res) {
        this.setLeftText(this.context.getString(res));
    }

    public void setLeftText(String text) {
        if (this.leftView != null) {
            this.leftView.setText(text);
            // Any hyphen in the text, not only a leading one, selects the red color; null text
            // gets the default color.
            this.leftView.setTextColor(ColorResources.getColor(this.context, text != null && text.contains("-") ? R.color.red_dark : R.color.black_complementary));
        }

    }

    public void setRightHeaderText(int res) {
        if (this.rightHeaderView != null) {
            this.rightHeaderView.setText(res);
        }

    }

    public void setRightText(int res) {
        this.setRightText(this.context.getString(res));
    }

    public void setRightText(String text) {
        if (this.rightView != null) {
            this.rightView.setText(text);
            this.rightView.setTextColor(ColorResources.getColor(this.context, text != null && text.contains("-") ? R.color.red_dark : R.color.black_complementary));
        }

    }

    public void setFooterText(int res) {
        this.setFooterText(this.context.getString(res));
    }

    /**
     * Unlike the side values, the footer is not recolored.
     */
    public void setFooterText(String text) {
        if (this.footerView != null) {
            this.footerView.setText(text);
        }

    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    /**
     * Takes a color resource id, not a color value, and stores the resolved color.
     */
    public void setProgressColor(int color) {
        this.progressColor = ColorResources.getColor(this.context, color);
    }

    public void setNegativeProgressColor(int color) {
        this.negativeProgressColor = ColorResources.getColor(this.context, color);
    }

    /**
     * The percentage must not be null. A negative value is shown by its magnitude: for example,
     * -12.5 becomes 12.5, which then rounds half up to 13 on the bar.
     */
    public void setProgress(BigDecimal percentage) {
        boolean negativePercentage = percentage.compareTo(BigDecimal.ZERO) < 0;
        if (negativePercentage) {
            percentage = percentage.multiply(new BigDecimal(-1));
        }

        if (this.progressBar != null) {
            if (negativePercentage) {
                // Without a negative color, the tint from an earlier call stays on the drawable.
                if (this.negativeProgressColor != -1) {
                    this.progressBar.getProgressDrawable().setColorFilter(this.negativeProgressColor, PorterDuff.Mode.SRC_IN);
                }
            } else if (this.progressColor != -1) {
                this.progressBar.getProgressDrawable().setColorFilter(this.progressColor, PorterDuff.Mode.SRC_IN);
            }

            // The maximum is set before the progress so the new value is not clamped against a
            // previous maximum.
            this.progressBar.setMax(this.maxProgress);
            // The ProgressBar clamps values above the maximum, so 150 against a maximum of 100
            // shows a full bar.
            this.progressBar.setProgress(percentage.setScale(0, RoundingMode.HALF_UP).intValue());
        }

    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden divider takes no space.
     */
    public void setBottomDividerVisibility(boolean bottomDividerVisible) {
        int visibility = bottomDividerVisible ? VISIBLE : GONE;
        this.bottomDivider.setVisibility(visibility);
    }

    public void setTopDividerVisibility(boolean topDividerVisible) {
        int visibility = topDividerVisible ? VISIBLE : GONE;
        this.topDivider.setVisibility(visibility);
    }
}
