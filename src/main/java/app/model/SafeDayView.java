package app.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.math.BigDecimal;
import java.util.List;

import nl.snsbank.snsbankieren.R;

/**
 * @brief Inherit this class to create a safe to spend day view
 * This class defines sizing, alignment, form change.
 */
public abstract class SafeDayView extends RelativeLayout {
    // Properties
    private RelativeLayout dayParent;
    public boolean selected = false;
    private float posX, posY;
    private float normalSize;
    public float selectedSize;
    DayGroup dayGroup;

    /**
     * Background resource of the day when it is not selected.
     * @return background.
     */
    protected abstract int getNormalBackground();
    protected abstract int getSelectedBackground();
    /**
     * You should use {@link #updateLayout(float, float, float)} to apply your new scale in the day layout.
     *
     * This scales the view. This factor is applied to the {@link #updateLayout(float, float, float)} size.
     * @return Scale in the range of 0f ... n
     */
    public float getScale() { return 1; }

    /*
     * CTOR
     */
    public SafeDayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SafeDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must come before findViewById, because generic_day_parent comes from this inflated
        // layout.
        inflate(getContext(), 2131558678, this);
        setVisibility(View.INVISIBLE); // initially hide, show on updateLayout()
        this.dayParent = findViewById(R.id.generic_day_parent);
        // This runs inside the superclass constructor, so subclass fields are not set yet.
        // getNormalBackground must return a constant.
        this.dayParent.setBackgroundResource(getNormalBackground());
    }

    public SafeDayView(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * dayGroup is set after the view is built. The view stays invisible until updateLayout.
     */
    public SafeDayView(Context context, DayGroup dayGroup) {
        this(context);
        /// Use {@link #updateLayout(float, float, float)} to initialize it.
        this.dayGroup = dayGroup;
    }

    public final RelativeLayout getDayParent() {
        return dayParent;
    }

    /*
     * SELECT
     */
    // This function applies it by layout params, use onLayoutChanged() to modify other fields
    public void setSelected() {
        selected = true;
        dayParent.setBackgroundResource(getSelectedBackground());
        applySize(selectedSize);
    }

    public void setDeselected() {
        selected = false;
        dayParent.setBackgroundResource(getNormalBackground());
        applySize(normalSize);
    }

    /*
     * UPDATE TO POS
     */
    /**
     * Update the position and size. You should not manipulate this state manually. Use it in the scaling function provided.
     *
     * @param posX X in pixels, where view will be centered.
     * @param posY Y in pixels, where view will be centered.
     * @param size Base size in pixels, scaled by {@link #getScale()} for the normal state.
     */
    protected final void updateLayout(float posX, float posY, float size) {
        this.posX = posX;
        this.posY = posY;
        this.normalSize = getScale() * size;
        // The selected size ignores getScale. For base 50, an EventDayView grows to 60, every
        // other day to 90.
        if(this instanceof EventDayView) {
            this.selectedSize = 1.2f * size;
        } else {
            this.selectedSize = 1.8f * size;
        }
        applySize(normalSize);

        if(this.getVisibility() == View.INVISIBLE) {
            this.setVisibility(View.VISIBLE);
        }
    }

    protected void onLayoutChanged() { }

    /**
     * The hook runs before the new layout params are set, but after setSelected or setDeselected
     * has updated the selected flag.
     */
    private void applySize(float size) {
        onLayoutChanged();
        this.setLayoutParams(new LayoutParams((int) size, (int) size));
        // Half the current size, so the view is centered on posX/posY. For size 90 at (200, 100),
        // the left edge is 155 and the top is 55.
        float infoTextHeight = size / 2;
        float infoTextWidth = size / 2;
        setY(this.posY - infoTextHeight);
        setX(this.posX - infoTextWidth);
    }

    /**
     * @see #updateLayout(float, float, float) for updating these fields.
     */
    @Override
    public float getX() { return this.posX; }
    /**
     * @see #updateLayout(float, float, float) for updating these fields.
     */
    @Override
    public float getY() { return this.posY; }

    public enum DayType {
        CURRENT_DAY_DEFAULT,
        MAIN_INCOME_DEFAULT,
        EXPENSE_FUTURE,
        INCOME_FUTURE,
        MIXED_FUTURE,
        UNKNOWN
    }

    /**
     * A main income wins. Otherwise positive amounts are counted as expenses and negative as
     * incomes, and zero counts as neither. More than one of either sign gives MIXED_FUTURE.
     * Exactly one negative gives EXPENSE_FUTURE, so one positive plus one negative lands there.
     * Otherwise exactly one positive gives INCOME_FUTURE, and anything else gives UNKNOWN. A null
     * or empty list is UNKNOWN. UNKNOWN and CURRENT_DAY_DEFAULT return null, so callers must
     * handle null.
     */
    static SafeDayView create(Context context, DayGroup dayGroup) {
        final List<MessageRecord> dayTx = dayGroup.items;
        DayType dayType;
        if(dayTx != null && dayTx.size() > 0) {
            if(hasMainIncome(dayTx)) {
                dayType = DayType.MAIN_INCOME_DEFAULT;
            } else {
                int amountOfIncomes = 0;
                int amountOfExpenses = 0;
                for (MessageRecord tx : dayTx) {
                    if(tx.amount.value.compareTo(BigDecimal.ZERO) > 0) {
                        ++amountOfExpenses;
                    }
                }
                boolean mixed = (amountOfExpenses > 1);
                if (!mixed) {
                    for (MessageRecord tx : dayTx) {
                        if(tx.amount.value.compareTo(BigDecimal.ZERO) < 0) {
                            ++amountOfIncomes;
                        }
                    }
                    mixed = (amountOfIncomes > 1);
                }
                if (mixed) {
                    dayType = DayType.MIXED_FUTURE;
                } else {
                    amountOfIncomes = 0;
                    for (MessageRecord tx : dayTx) {
                        if(tx.amount.value.compareTo(BigDecimal.ZERO) < 0) {
                            ++amountOfIncomes;
                        }
                    }
                    if (amountOfIncomes == 1) {
                        dayType = DayType.EXPENSE_FUTURE;
                    } else {
                        amountOfExpenses = 0;
                        for (MessageRecord tx : dayTx) {
                            if(tx.amount.value.compareTo(BigDecimal.ZERO) > 0) {
                                ++amountOfExpenses;
                            }
                        }
                        if(amountOfExpenses == 1){
                            dayType = DayType.INCOME_FUTURE;
                        } else {
                            dayType = DayType.UNKNOWN;
                        }
                    }
                }
            }
        } else {
            dayType = DayType.UNKNOWN;
        }
        switch (dayType) {
            case MAIN_INCOME_DEFAULT:
                return new EventDayView(context, dayGroup);
            case EXPENSE_FUTURE:
                return new ExpenseFutureDayView(context, dayGroup);
            case INCOME_FUTURE:
                return new PlainDayView(context, dayGroup);
            case MIXED_FUTURE:
                return new MixedFutureDayView(context, dayGroup);
        }
        return null;
    }

    /**
     * tx.type is dereferenced, so a null type throws NullPointerException.
     */
    private static boolean hasMainIncome(List<MessageRecord> dayTx) {
        for (MessageRecord tx : dayTx) {
            if(tx.type.equals(TransactionType2.MAIN_INCOME)) { return true; }
        }
        return false;
    }
}
