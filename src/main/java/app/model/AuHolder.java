package app.model;

import java.util.List;

/**
 * The session whose key the item task sends, and the screen that takes its result.
 */
public final class AuHolder {
    public ActionEvent source;
    public Listener listener;

    public interface Listener {
        void reset();

        void onItemResult(List items, boolean flags, BaseJsonEntity result);
    }
}
