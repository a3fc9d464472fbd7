package app.model;

import java.util.List;

/**
 * Passes the result of an event task on to the screens; prepare comes first.
 */
public interface EventChannel {
    void prepare();

    void sendPaymentResult(String referenceId, String payload, BaseJsonEntity error);

    void sendGenericResult(String payload, BaseJsonEntity error);

    void sendScheduleResult(List entries, List flags, int status, BaseJsonEntity error);
}
