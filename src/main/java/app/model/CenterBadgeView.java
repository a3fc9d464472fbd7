package app.model;

import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * The amount shown in the middle of the safe-to-spend gauge, in a square of half the view height.
 */
public final class CenterBadgeView extends TextView {
    public int size;

    public CenterBadgeView(Context context, int viewHeight, BigDecimal amount) {
        super(context);
        this.size = viewHeight / 2;
        setLayoutParams(new RelativeLayout.LayoutParams(this.size, this.size));
        setGravity(Gravity.CENTER);
        setAmountText(amount);
    }

    public final void setAmountText(BigDecimal amount) {
        setText(amount != null ? PhoneNumbers.normalize(DutchTextFormatter.formatAmount(amount, true, true)) : "");
    }
}
