package app.model;

/**
 * Takes the answer of a call; reset comes first.
 */
public interface ResultHandler {
    void reset();

    void handleResult(int status, AbstractMessage response);

    void handleStatus(String statusCode, String payload, AbstractMessage response);

    void deliverResult(BaseJsonEntity response);
}
