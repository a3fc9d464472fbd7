package app.model;

/**
 * The lists of pending and sent payments; only what their host implements is written.
 */
public final class PaymentListFragment {

    private PaymentListFragment() {
    }

    public interface Listener {
        /** Opens a pending payment to change or cancel it. */
        void openPayment(SessionData payment);

        void openSentPayment(int position, boolean moreAvailable);

        boolean isTablet();
    }
}
