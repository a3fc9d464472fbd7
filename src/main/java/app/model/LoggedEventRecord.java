/*
 * Holds one logged event's name, origin, parameter Bundle and timestamp, and converts it to and
 * from LoggedEvent.
 */
package app.model;

import android.os.Bundle;

public final class LoggedEventRecord {
    public final String name;
    public final String origin;
    public final Bundle params;
    public final long timestamp;

    public static LoggedEventRecord fromEvent(LoggedEvent event) {
        return new LoggedEventRecord(event.name, event.origin,
                event.params.toBundle(), event.timestamp);
    }

    public final LoggedEvent toEvent() {
        // Copies the Bundle so the returned event does not share this record's mapping, though the
        // copy is shallow and nested values stay shared.
        Bundle bundle = new Bundle(this.params);
        return new LoggedEvent(this.name, new EventParams(bundle), this.origin, this.timestamp);
    }

    public LoggedEventRecord(String name, String origin, Bundle params, long timestamp) {
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        String origin = this.origin;
        String name = this.name;
        String paramsText = String.valueOf(this.params);
        // Presizes the buffer, where 21 is the length of the labels "origin=" (7), ",name=" (6)
        // and ",params=" (8), and a null field counts as the four characters of "null".
        StringBuilder sb = new StringBuilder(String.valueOf(origin).length() + 21 + String.valueOf(name).length()
                + String.valueOf(paramsText).length());
        sb.append("origin=");
        sb.append(origin);
        sb.append(",name=");
        sb.append(name);
        sb.append(",params=");
        sb.append(paramsText);
        return sb.toString();
    }
}
