package app.model;

import android.os.Bundle;

/**
 * The payment screen of a payment request paid before log-in, shown in the payment activity.
 */
public class DeviceLogSession extends BaseFragment {
    /**
     * The activity showing this screen: isTitleOptional tells whether the request came in before log-in.
     */
    public interface Listener {
        boolean isTitleOptional();
    }

    public static DeviceLogSession read(PendingPayment pendingPayment) {
        DeviceLogSession session = new DeviceLogSession();
        Bundle arguments = new Bundle();
        arguments.putParcelable("ACTION_PENDING_PAYMENT", pendingPayment);
        session.setArguments(arguments);
        return session;
    }

    // The payment session before log-in ends with its screen's activity.
    public final void finishSession() {
        requireActivity().finish();
    }
}
