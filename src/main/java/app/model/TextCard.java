/*
 * Card view that inflates a layout holding a main text and an inner container into itself, then
 * routes any later children into that container. The layout comes from getLayoutId, which
 * subclasses override. init and applyAttributes run from the constructor, so overrides of them
 * must not depend on subclass fields.
 */
package app.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nl.snsbank.snsbankieren.R;

public class TextCard extends androidx.cardview.widget.CardView {

    public TextCard(Context context) {
        this(context, null);
    }

    public TextCard(Context context, AttributeSet attrs) {
        // Construction from XML uses the card view style attribute as the default style.
        this(context, attrs, R.attr.cardViewStyle);
    }

    public TextCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
        applyAttributes(context, attrs, defStyleAttr);
    }

    protected void init(Context context) {
        // container is still null during this inflate, so addView places the inflated layout
        // directly on the card.
        LayoutInflater.from(context).inflate(getLayoutId(), this);

        mainText = (TextView) findViewById(R.id.view_mainText);
        container = (ViewGroup) findViewById(R.id.view_container);
    }

    protected void applyAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.Views.TEXT_CARD, defStyle, 0);


        final int mainText = a.getResourceId(13, -1);
        a.recycle();

        if (mainText != -1) {
            setMainText(mainText);
        }
        // Hides the main text when no attribute was given, so a card built in code starts with it
        // gone until setMainTextVisibility shows it.
        setMainTextVisibility(mainText != -1 ? VISIBLE : GONE);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Children added after init, such as those declared inside the card in XML, go into the
        // container and not onto the card itself.
        if (container == null) {
            super.addView(child, index, params);
        } else {
            container.addView(child, index, params);
        }
    }

    private TextView mainText;
    private ViewGroup container;

    public void setMainText(CharSequence mainText) {
        if (this.mainText != null) {
            this.mainText.setText(mainText);
        }
    }

    public void setMainText(int mainText) {
        if (this.mainText != null) {
            this.mainText.setText(mainText);
        }
    }

    public void setMainTextVisibility(int visibility) {
        // Unlike the text setters, this has no null check and needs a main text view in the
        // layout.
        mainText.setVisibility(visibility);
    }

    protected int getLayoutId() {
        return 2131558726;
    }

}
