/*
 * Builds a DatePickerFragment on a bare BaseActivity host with a first and last allowed day. It
 * then calls onDateSet directly and reads back the day and month the fragment kept. A date inside
 * the range is kept with only the picker dialog up. A date before the first allowed day is raised
 * to it and an alert with the date error text appears. A date after the last allowed day is
 * lowered to it. Every date comes from DateUtils.currentCalendar.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import nl.snsbank.snsbankieren.R;

/** The transfer form's date picker keeps a picked execution date between its first and last allowed day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class TransferDateRulesTest {

    public static class Host extends BaseActivity {
    }

    /**
     * commitNow attaches the picker at once, so the later onDateSet calls and picker.getString run
     * against an added fragment.
     */
    private DatePickerFragment pickerFrom(Calendar min, Calendar max) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        DatePickerFragment picker = DatePickerFragment.newInstance(null, DateUtils.currentCalendar(), min, max, R.string.date_notice);
        host.getSupportFragmentManager().beginTransaction().add(picker, null).commitNow();
        return picker;
    }

    @Test
    public void dayInRangeIsKeptAndDayBeforeTheFirstIsRaisedToIt() {
        Calendar tomorrow = DateUtils.currentCalendar();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        Calendar max = DateUtils.currentCalendar();
        max.add(Calendar.MONTH, 2);
        // Truncating tomorrow makes the lower bound its midnight, so a pick of today at any hour
        // falls before it and must be raised to tomorrow.
        DatePickerFragment picker = pickerFrom(DateUtils.truncateToDay(tomorrow), max);

        Calendar inRange = DateUtils.currentCalendar();
        inRange.add(Calendar.DAY_OF_MONTH, 10);
        picker.onDateSet(null, inRange.get(Calendar.YEAR), inRange.get(Calendar.MONTH), inRange.get(Calendar.DAY_OF_MONTH));
        assertEquals(inRange.get(Calendar.DAY_OF_MONTH), picker.dayOfMonth);
        // the only dialog up is the picker itself: no notice
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof PickerDialog);
        // the picker asks for the whole window (getDialogHeight as getDialogWidth)
        assertEquals(-1, ShadowAlertDialog.getLatestAlertDialog().getWindow().getAttributes().height);

        Calendar today = DateUtils.currentCalendar();
        picker.onDateSet(null, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // Day and month are both compared, so a raise across a month end (picked on the 31st,
        // raised to the 1st) is still checked.
        assertEquals(tomorrow.get(Calendar.DAY_OF_MONTH), picker.dayOfMonth);
        assertEquals(tomorrow.get(Calendar.MONTH), picker.month);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(picker.getString(R.string.date_error_cant_be_tomorrow), shadowOf(alert).getMessage().toString());
    }

    @Test
    public void dayAfterTheLastIsLoweredToIt() {
        Calendar max = DateUtils.currentCalendar();
        max.add(Calendar.DAY_OF_MONTH, 20);
        // Today at midnight is the first allowed day and max lies 20 days ahead. A pick three
        // months on falls past max, so the fragment is expected to keep max's day and month.
        DatePickerFragment picker = pickerFrom(DateUtils.truncateToDay(DateUtils.currentCalendar()), max);

        Calendar late = DateUtils.currentCalendar();
        late.add(Calendar.MONTH, 3);
        picker.onDateSet(null, late.get(Calendar.YEAR), late.get(Calendar.MONTH), late.get(Calendar.DAY_OF_MONTH));
        assertEquals(max.get(Calendar.DAY_OF_MONTH), picker.dayOfMonth);
        assertEquals(max.get(Calendar.MONTH), picker.month);
    }
}
