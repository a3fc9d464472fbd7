package app.model;

import java.util.ArrayList;
import java.util.List;

/** The messages of one day of the period, by the day's index; the list is a copy that grows as more messages of the day come. */
public class DayGroup {
    public final int index;
    public final List<MessageRecord> items;

    public DayGroup(int index, List<MessageRecord> items) {
        this.index = index;
        this.items = items != null ? new ArrayList<>(items) : new ArrayList<MessageRecord>();
    }
}
