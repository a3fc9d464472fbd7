package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Notes the user actions that the tasks report, in order, for the analytics upload.
 */
public final class ServiceAnalytics {
    private final List<String> events = new ArrayList<>();

    private synchronized void note(String event) {
        events.add(event);
    }

    public void trackSchedule(int scheduleId) {
        note("schedule:" + scheduleId);
    }

    public void track(String from, String to, boolean hasPosition, boolean confirmed, Object origin) {
        note("payment:" + from + ">" + to + ":" + hasPosition + ":" + confirmed + ":" + origin);
    }

    public void trackPayment(String from, String to, boolean hasPosition, boolean editing, Object type) {
        note("payment:" + from + ">" + to + ":" + hasPosition + ":" + editing + ":" + type);
    }

    public void logItem(int itemId) {
        note("item:" + itemId);
    }

    /** The item a task is about to fetch. */
    public void load(int itemId) {
        note("item:" + itemId);
    }

    public void logRange(DateRange range) {
        note("range:" + range);
    }
}
