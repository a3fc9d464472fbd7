package app.model;

/**
 * The sync calls' transport and the screen callbacks that take their results.
 */
public final class SyncRepository {
    public Transport transport;
    public Callbacks callbacks;

    public interface Transport {
        ServiceClient getServiceClient();
    }

    public interface Callbacks {
        void begin();

        void onCodeResult(Payload result);

        void onEntryListResult(Payload result);

        void onSessionResult(Payload result);
    }
}
