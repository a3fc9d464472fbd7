package app.model;

import android.os.Bundle;

/**
 * The sent payments, opened at one of them, as a dialog over the payment tabs on tablets.
 */
public final class SentPaymentsDialog extends BaseDialogFragment {

    public static BaseDialogFragment newInstance(int position, boolean moreAvailable) {
        SentPaymentsDialog dialog = new SentPaymentsDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_SENT_PAYMENTS_POSITION", position);
        bundle.putBoolean("EXTRA_MORE_AVAILABLE", moreAvailable);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public final BaseFragment createContentFragment(Bundle bundle) {
        return TransactionListFragment3.newInstance(bundle.getInt("EXTRA_SENT_PAYMENTS_POSITION"), bundle.getBoolean("EXTRA_MORE_AVAILABLE"));
    }

    /** The host the dialog's payments report to. */
    public interface Listener extends TransactionListFragment3.TransactionListListener {
    }
}
