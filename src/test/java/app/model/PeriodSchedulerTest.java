/*
 * Checks the static date arithmetic of PeriodScheduler on calendars built by day(), which takes a
 * month counted from 1. addPeriods moves a date forward by whole periods, countPeriods and
 * countBetween count the periods between two dates, and rewindPeriods gives the end date for a
 * number of payments. Cases with no answer come back as null or as -1.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The date rules of recurring transfers: end dates, number of times, dates of each payment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PeriodSchedulerTest {

    /**
     * GregorianCalendar counts months from 0, so month - 1 turns March (3) into 2. The time fields
     * are left at zero, so two calls with the same date compare equal.
     */
    private static Calendar day(int year, int month, int day) {
        return new GregorianCalendar(year, month - 1, day);
    }

    @Test
    public void addingMonthsKeepsTheDayWithinTheMonth() {
        // January 31 plus one month has no 31st to land on, so it clamps to February 29 in the
        // leap year 2024.
        assertEquals(day(2024, 2, 29), PeriodScheduler.addPeriods(day(2024, 1, 31), SubscriptionPeriod.MONTHLY, 1));
        // Four weekly means 28 days, and January 1 plus 28 days is January 29.
        assertEquals(day(2024, 1, 29), PeriodScheduler.addPeriods(day(2024, 1, 1), SubscriptionPeriod.FOUR_WEEKLY, 1));
        assertEquals(day(2024, 1, 1), PeriodScheduler.addPeriods(day(2024, 1, 1), SubscriptionPeriod.YEARLY, 0));
        // An unknown period has no length, so it gives null.
        assertNull(PeriodScheduler.addPeriods(day(2024, 1, 1), SubscriptionPeriod.UNKNOWN_PERIOD, 1));
    }

    @Test
    public void countsTimesUpToTheEndDate() {
        // The payment on the end date itself counts as one of the times.
        assertEquals(3, PeriodScheduler.countPeriods(day(2024, 1, 1), day(2024, 3, 1), SubscriptionPeriod.MONTHLY));
        // The payments fall on January 1 and February 1; March 1 would be past February 15, so the
        // count is 2.
        assertEquals(2, PeriodScheduler.countPeriods(day(2024, 1, 1), day(2024, 2, 15), SubscriptionPeriod.MONTHLY));
        // Over the same dates countBetween gives 2, one fewer than countPeriods gives for January
        // 1 to March 1.
        assertEquals(2, PeriodScheduler.countBetween(day(2024, 1, 1), day(2024, 3, 1), SubscriptionPeriod.MONTHLY));
        // An end date before the start gives -1, and so does a null end date.
        assertEquals(-1, PeriodScheduler.countBetween(day(2024, 3, 1), day(2024, 1, 1), SubscriptionPeriod.MONTHLY));
        assertEquals(-1, PeriodScheduler.countPeriods(day(2024, 1, 1), null, SubscriptionPeriod.WEEKLY));
    }

    @Test
    public void endDateForANumberOfTimes() {
        // The expected end date for three monthly payments from January 15 is March 16, one day
        // past March 15.
        assertEquals(day(2024, 3, 16), PeriodScheduler.rewindPeriods(day(2024, 1, 15), SubscriptionPeriod.MONTHLY, 3));
        assertNull(PeriodScheduler.rewindPeriods(day(2024, 1, 15), SubscriptionPeriod.MONTHLY, 0));
        // Both zero payments and 1000 payments give no end date.
        assertNull(PeriodScheduler.rewindPeriods(day(2024, 1, 15), SubscriptionPeriod.MONTHLY, 1000));
    }
}
