/*
 * TextView that shows a BigDecimal amount as the text DutchTextFormatter.formatAmount produces.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * Shows an amount in euros, as "€ 1.234,56".
 */
public class AmountView extends TextView {

    public AmountView(Context context) {
        super(context);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAmount(BigDecimal amount) {
        // Replaces whatever text the view held; both boolean flags go unchanged to formatAmount.
        setText(DutchTextFormatter.formatAmount(amount, true, true));
    }
}
