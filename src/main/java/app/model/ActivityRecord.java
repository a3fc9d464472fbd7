package app.model;

/**
 * What the session tasks report to: the service, the screen's request callbacks, its display and
 * its result handler; the screen sets the parts it listens with.
 */
public final class ActivityRecord {
    public BundleService context;
    public Requests dispatcher;
    public Connector connector;
    public Display display;
    public Handler handler;

    public interface Requests {
        void beginRequest();

        void sendChoice(BaseJsonEntity response);

        void sendDeviceInfo(BaseJsonEntity response);

        void sendSessionRestore(BaseJsonEntity response);

        void sendSessionSave(BaseJsonEntity response);
    }

    public interface Connector {
        ServiceClient client();
    }

    public interface Display {
        void clear();

        void show(java.util.Calendar timestamp, String label, TitledMessage result);
    }

    public interface Handler {
        void clear();

        void dispatch(Payload payload);
    }
}
