package app.model;

/**
 * The session that the deep link and share tasks send for, and the queue that takes their results.
 */
public final class ServiceManager {
    public ActionEvent client;
    public Queue requestQueue;

    public interface Queue {
        void clear();

        void dispatch(int requestId, BaseJsonEntity response);

        void enqueue(int requestId, BaseJsonEntity response);
    }
}
