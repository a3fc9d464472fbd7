/*
 * Builds one account row from an inflated layout that holds an icon, a main text, a sub text, a
 * right-hand text and a divider, and fills these from styled XML attributes during construction.
 * Each setter writes to its child view only when that child was found, so a layout that lacks one
 * of these views simply ignores the matching calls. The right-hand text colour follows its
 * content, and the icon is hidden when no icon attribute was given.
 */
package app.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.snsbank.snsbankieren.R;
import app.model.BaseDexClassLoader;
import app.model.Looper;

public class AccountRowView extends LinearLayout {
    private ImageView icon;
    private TextView mainText;
    private TextView subText;
    private TextView rightText;
    private View divider;

    public AccountRowView(Context context) {
        this(context, null);
    }

    public AccountRowView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AccountRowView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // The layout is inflated into this view itself, so the child lookups below must come after
        // this call or they would find nothing.
        LayoutInflater.from(context).inflate(2131558715, this);
        this.icon = (ImageView) this.findViewById(R.id.view_account_row_imageView);
        this.mainText = (TextView) this.findViewById(R.id.view_account_row_mainText);
        this.subText = (TextView) this.findViewById(R.id.view_account_row_subText);
        this.rightText = (TextView) this.findViewById(R.id.view_account_row_rightText);
        this.divider = this.findViewById(R.id.view_account_row_divider);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
                AppResources.Styleable.ACCOUNT_ROW_VIEW, defStyle, 0);
        // Attribute indices follow the styleable array: 1 icon, 2 main text, 4 sub text, 3 right
        // text and 0 divider visibility. A value of -1 marks a missing resource, and the divider
        // defaults to 0 (visible).
        int iconRes = typedArray.getResourceId(1, -1);
        int mainTextRes = typedArray.getResourceId(2, -1);
        int subTextRes = typedArray.getResourceId(4, -1);
        int rightTextRes = typedArray.getResourceId(3, -1);
        int dividerVisibility = typedArray.getInt(0, 0);
        // Every value is read out before recycling, because the TypedArray must not be used after
        // it is recycled.
        typedArray.recycle();
        if (iconRes != -1) {
            this.setIcon(iconRes);
        }
        if (mainTextRes != -1) {
            this.setMainText(mainTextRes);
        }
        if (subTextRes != -1) {
            this.setSubText(subTextRes);
        }
        if (rightTextRes != -1) {
            this.setRightText(rightTextRes);
        }
        this.setDividerVisibility(dividerVisibility);
        // The icon ends up visible (0) only when an icon attribute was set; otherwise it is GONE
        // (8).
        this.setIconVisibility(iconRes == -1 ? 8 : 0);
    }

    public void setIcon(int resId) {
        ImageView imageView = this.icon;
        if (imageView != null) {
            Context context = this.getContext();
            imageView.setImageDrawable(Looper.read().IconCompatParcelizer(context, resId));
        }
    }

    public void setMainText(String text) {
        TextView textView = this.mainText;
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setMainText(int resId) {
        TextView textView = this.mainText;
        if (textView != null) {
            textView.setText(resId);
        }
    }

    public void setSubText(String text) {
        TextView textView = this.subText;
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setSubText(int resId) {
        TextView textView = this.subText;
        if (textView != null) {
            textView.setText(resId);
        }
    }

    // Negative amounts (containing a minus sign) get a different text colour.
    public void setRightText(String text) {
        TextView textView = this.rightText;
        if (textView != null) {
            textView.setText(text);
            this.rightText.setTextColor(BaseDexClassLoader.write(this.getContext(),
                    text != null && text.contains("-") ? 2131100081 : 2131100067));
        }
    }

    public void setRightText(int resId) {
        // The string is resolved first so that the resource variant goes through the same
        // minus-sign colour rule; for example, a resource reading "-12,50" gets the negative
        // colour.
        this.setRightText(this.getContext().getString(resId));
    }

    public void setRightTextAlpha(boolean applyAlpha) {
        if (this.rightText != null) {
            ViewAlpha.applyTextAlpha(this.getContext(), this.rightText, applyAlpha);
        }
    }

    /**
     * Takes a View visibility constant, and the constructor passes the divider attribute value
     * straight in, so that attribute must hold one of those constants.
     */
    public void setDividerVisibility(int visibility) {
        View view = this.divider;
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setIconVisibility(int visibility) {
        ImageView imageView = this.icon;
        if (imageView != null) {
            imageView.setVisibility(visibility);
        }
    }
}
