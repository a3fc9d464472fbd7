/*
 * Declares a directory-keyed begin and finish pair with a data check, a lookup of session files by
 * key, and separate write methods for start, info, status and stats records.
 */
package app.model;

/** Writes the native crash data of a session and gives its files. */
public interface SessionComponent {
    boolean hasData(String directory);

    boolean begin(String directory);

    boolean finish(String directory);

    SessionFiles getFiles(String key);

    void writeStart(String publicKey, String privateKey, long startTime);

    void writeInfo(String id, String messageBody, String address, String subject, String currentElement, int errorMessage, String extra);

    void writeStatus(String msg, String signature, String tbsCert, boolean flag);

    void writeStats(String event, int type, String phoneNumber, int eventId, long anchorMatchId, long eventTypeMatchId, boolean isCall, int phoneNumberLen, String source, String destination);
}
