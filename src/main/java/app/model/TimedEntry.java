package app.model;

import java.util.Calendar;

/**
 * Holds a position together with an optional name and date.
 */
public final class TimedEntry {
    public int position;
    public String name;
    public Calendar date;

    public TimedEntry(int position) {
        this.position = position;
    }
}
