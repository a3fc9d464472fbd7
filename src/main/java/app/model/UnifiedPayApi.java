package app.model;

/**
 * The gateway of the session calls (load, save, restore) and the screen that takes their results.
 */
public final class UnifiedPayApi {
    public Gateway gateway;
    public Listener listener;

    public interface Gateway {
        AccountProvider getAccountProvider();
    }

    public interface Listener {
        void prepare();

        void onLoadResult(TitledMessage message);

        void onRestoreResult(int result, String data, TitledMessage message);

        void onSaveResult(int status, String message, int result, String details, TitledMessage response);
    }
}
