/*
 * Provides a RadioButton whose button drawable, background and compound drawables can be tinted
 * through the support tint interfaces, by delegating to three helpers. Each helper is created in
 * the constructor and loads its settings from the same attributes and default style. Setters
 * forward new drawables to the matching helper so it can reapply its tint, and
 * drawableStateChanged reapplies background and compound-drawable tints whenever the view's state
 * changes.
 */
package app.model;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.snsbank.snsbankieren.R;

public class TintableRadioButton extends RadioButton implements TintableButton, TintableBackground {
    /**
     * The helpers are final but may still be null in overrides that the superclass constructor
     * calls before these fields are assigned, hence the null checks below.
     */
    private final CompoundButtonHelper compoundHelper;
    private final BackgroundTintHelper backgroundHelper;
    private final TextHelper textHelper;

    public TintableRadioButton(@NonNull Context context) {
        this(context, null);
    }

    public TintableRadioButton(@NonNull Context context, AttributeSet attrs) {
        // Omitting the style falls back to the theme's radio button style attribute.
        this(context, attrs, R.attr.radioButtonStyle);
    }

    public TintableRadioButton(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(TintContexts.wrap(context), attrs, defStyleAttr);
        compoundHelper = new CompoundButtonHelper(this);
        compoundHelper.loadFromAttributes(attrs, defStyleAttr);
        backgroundHelper = new BackgroundTintHelper(this);
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr);
        textHelper = new TextHelper(this);
        textHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void setButtonDrawable(Drawable drawable) {
        super.setButtonDrawable(drawable);
        // Skipped while the superclass constructor is still running; loadFromAttributes afterwards
        // applies the configured tint.
        if (compoundHelper != null) {
            compoundHelper.onSetButtonDrawable();
        }
    }

    @Override
    public void setButtonDrawable(@DrawableRes int resid) {
        // Resolves the resource first, then goes through the Drawable overload so the helper is
        // notified exactly once.
        setButtonDrawable(DrawableResources.get(getContext(), resid));
    }

    @Override
    public int getCompoundPaddingLeft() {
        int superValue = super.getCompoundPaddingLeft();
        // The helper adjusts the platform's left padding for the button drawable; before it exists
        // the platform value is returned as is.
        return compoundHelper != null ? compoundHelper.getCompoundPaddingLeft(superValue) : superValue;
    }

    @Override
    public void setSupportButtonTintList(@Nullable ColorStateList tintList) {
        if (compoundHelper != null) {
            compoundHelper.setButtonTintList(tintList);
        }
    }

    @Nullable
    @Override
    public ColorStateList getSupportButtonTintList() {
        // Returns null until the helper exists, matching the case where no tint was set.
        return compoundHelper != null ? compoundHelper.getButtonTintList() : null;
    }

    @Override
    public void setSupportButtonTintMode(@Nullable PorterDuff.Mode tintMode) {
        if (compoundHelper != null) {
            compoundHelper.setButtonTintMode(tintMode);
        }
    }

    @Override
    public void setSupportBackgroundTintList(@Nullable ColorStateList tint) {
        if (backgroundHelper != null) {
            backgroundHelper.setTintList(tint);
        }
    }

    @Override
    public ColorStateList getSupportBackgroundTintList() {
        return backgroundHelper != null ? backgroundHelper.getTintList() : null;
    }

    @Override
    public void setSupportBackgroundTintMode(@Nullable PorterDuff.Mode tintMode) {
        if (backgroundHelper != null) {
            backgroundHelper.setTintMode(tintMode);
        }
    }

    @Override
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return backgroundHelper != null ? backgroundHelper.getTintMode() : null;
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        if (backgroundHelper != null) {
            // Lets the background helper react to the new drawable so its tint is not lost.
            backgroundHelper.onSetBackgroundDrawable(background);
        }
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resid) {
        super.setBackgroundResource(resid);
        if (backgroundHelper != null) {
            // Notifies the background helper with the resource ID so it can react to the new
            // background.
            backgroundHelper.onSetBackgroundResource(resid);
        }
    }

    @Override
    protected void drawableStateChanged() {
        // Tint lists pick their colour by drawable state, so both helpers reapply tints after each
        // state change such as pressed or checked.
        super.drawableStateChanged();
        if (backgroundHelper != null) {
            backgroundHelper.applyTint();
        }
        if (textHelper != null) {
            textHelper.applyCompoundDrawablesTints();
        }
    }
}
