package app.model;

import java.util.Calendar;

/**
 * The session the restore task sends for, and the queue that takes the restored session.
 */
public final class SessionManager {
    public ActionEvent client;
    public Queue requestQueue;

    public interface Queue {
        void reset();

        void submitSession(String requestId, String accountId, String profileId, String profileToken,
                String sessionToken, String authToken, String deviceId, Calendar expiry, String region,
                BaseJsonEntity response);
    }
}
