package app.model;

/**
 * The payment screen of a payment request paid before log-in, shown in the payment activity.
 */
public abstract class DeviceLogSession extends BaseFragment {
    // The payment session before log-in ends with its screen's activity.
    public final void finishSession() {
        requireActivity().finish();
    }
}
