/*
 * Mutable holder of a count, a Calendar date and a label.
 */
package app.model;

import java.util.Calendar;

public class RecordInfo {
    public int count;
    public Calendar date;
    public String label;
}
