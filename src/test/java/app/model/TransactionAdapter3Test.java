/*
 * Builds an adapter from cards made by CardItem.build over a date window and records every
 * notification an AdapterDataObserver receives. It then swaps in a list with the middle record
 * gone. The test checks that the adapter reports exactly a one-row removal at the old position and
 * a change covering the rows from there to the end of the shorter list, and that the item count
 * follows.
 */
package app.model;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * DateRangeFragment's prediction list: updateItems diffs the cards by series id and passes a removal on as a
 * removal plus a change of every row from there to the end of the new list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TransactionAdapter3Test {
    /**
     * The same helper also makes the window bounds, so day 1 and day 30 enclose the records on
     * days 2 to 4.
     */
    private static MessageRecord record(String seriesId, int day) {
        MessageRecord m = new MessageRecord();
        m.appointment = new Appointment();
        m.appointment.seriesId = seriesId;
        m.date = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"));
        m.date.set(2026, Calendar.MARCH, day, 12, 0, 0);
        return m;
    }

    @Test
    public void removalAlsoChangesTheRowsAfterIt() {
        Calendar start = record("s", 1).date, end = record("e", 30).date;
        MessageRecord a = record("a", 2), b = record("b", 3), c = record("c", 4);
        TransactionAdapter3 adapter = new TransactionAdapter3(null, CardItem.build(start, end, new ArrayList<>(Arrays.asList(a, b, c))), null);
        List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeRemoved(int from, int count) { events.add("removed " + from + "," + count); }
            @Override public void onItemRangeChanged(int from, int count, Object payload) { events.add("changed " + from + "," + count); }
            @Override public void onItemRangeInserted(int from, int count) { events.add("inserted " + from + "," + count); }
        });
        // Worked case: the old list a,b,c sits at rows 0,1,2 and the new list is a,c. b was at row
        // 1, so the removal is (1,1). The new list has 2 rows, so the change runs from row 1 with
        // count 2-1 = 1, and no insertion event is expected.
        adapter.updateItems(CardItem.build(start, end, new ArrayList<>(Arrays.asList(a, c))));
        assertEquals(Arrays.asList("removed 1,1", "changed 1,1"), events);
        assertEquals(2, adapter.getItemCount());
    }
}
