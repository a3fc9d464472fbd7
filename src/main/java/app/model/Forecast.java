package app.model;

import java.util.Calendar;

/** A safe-to-spend forecast period. */
public class Forecast {
    public int id;
    public Calendar startTime;
    public Calendar endTime;
}
