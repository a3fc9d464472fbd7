package app.model;

/**
 * The save call's transport and the screen callbacks that take its result.
 */
public final class ItemRepository {
    public SyncRepository.Transport transport;
    public Callbacks callbacks;

    public interface Callbacks {
        void reset();

        void onSaveResult(Payload result);
    }
}
