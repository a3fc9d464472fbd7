package app.model;

/**
 * The payment and token calls' client and the screen that takes their results.
 */
public final class CallController {
    public Client client;
    public Listener listener;

    public interface Client {
        ApiHandle getApi();
    }

    public interface Listener {
        void reset();

        void restore(int index, String label, int count);

        void onPaymentResponse(int resultCode, String resultMessage, String resultData, ApiMessage response);

        void onTokenResponse(ApiMessage response);

        void setEditable(boolean editable);

        void restorePayment(String reference, String description, boolean pending, boolean confirmed, boolean options);
    }

    /** Passes the restored counter on to the screen, if one listens. */
    public final void restore(int index, String label, int count) {
        if (listener != null) {
            listener.restore(index, label, count);
        }
    }
}
