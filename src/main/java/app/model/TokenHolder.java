package app.model;

import java.util.List;

/**
 * The session the token task sends for and the screen that takes the items.
 */
public final class TokenHolder {
    public ActionEvent tokenClient;
    public Listener listener;

    public interface Listener {
        void onLoadFinished();

        void deliverItems(List items, String summary, BaseJsonEntity response);
    }
}
