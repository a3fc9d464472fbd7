package app.model;

import android.os.Bundle;

import java.math.BigDecimal;

/**
 * Holds the payment request calculator, as a dialog (landscape) or as a screen of its own.
 */
public final class CalculatorDialog extends BaseDialogFragment {

    public static BaseDialogFragment newInstance(BigDecimal amount) {
        CalculatorDialog dialog = new CalculatorDialog();
        Bundle bundle = new Bundle();
        if (amount != null) {
            bundle.putString("EXTRA_AMOUNT", amount.toString());
        }
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public final BaseFragment createContentFragment(Bundle bundle) {
        String amount = bundle.getString("EXTRA_AMOUNT");
        return PaymentRequestCalculatorFragment.newInstance(amount != null ? new BigDecimal(amount) : null);
    }

    /** True when shown as a dialog rather than in the activity's container. */
    public final boolean isShowing() {
        return getShowsDialog();
    }
}
