package app.model;

import java.util.Calendar;

/**
 * The session the config and report tasks send for and the screen's result handler.
 */
public final class VisibilityHolder {
    public ActionEvent accountClient;
    public Handler resultHandler;

    public interface Handler extends app.model.ResultHandler {
        void finishLoading();

        void deliverEvent(String eventId, String title, Calendar startDate, Calendar endDate, String location, String description, String status, String reference, BaseJsonEntity response);
    }
}
