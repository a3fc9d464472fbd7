/*
 * Exercises three parts of the safe-to-spend feature. In the activity tests,
 * SafeToSpendActivity.start launches from a plain host activity; the captured intent is built into
 * a real activity, and the first fragment shown is checked. The gauge tests build a budget period
 * around today with incomes on given days, then check which day views CalendarView2 creates, where
 * it places them and how a tap selects one. The last tests store and read back transaction
 * sequences and forecast rows through the data layer, and check DateUtils' day count.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.MatrixCursor;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The onboarding flow as the settings start it (each of its screens stops at its hidden
 * broadcast action), the overview gauge as SafeToSpendFragment builds it, and the income/expense
 * split of an account's transaction sequences that the onboarding screens show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class SafeToSpendTest {

    /**
     * The date is today plus the given number of days, from the same DateUtils calendar the budget
     * period uses, so both share one notion of today.
     */
    private static MessageRecord message(int daysFromToday, String amount, TransactionType2 type) {
        MessageRecord record = new MessageRecord();
        record.date = DateUtils.currentCalendar();
        record.date.add(Calendar.DAY_OF_MONTH, daysFromToday);
        record.amount = new ParcelableAmount();
        record.amount.value = new BigDecimal(amount);
        record.type = type;
        return record;
    }

    @Test
    public void onboardingStartsWithTheIntroAndStopsAtTheHiddenAccountBroadcast() throws Exception {
        TestSessions.install((proxy, method, args) -> null);

        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        // With true and no account the activity opens on OnboardingFragment; the next test passes
        // false and an onboarded account and gets OnboardingSetupFragment.
        SafeToSpendActivity.start(settings, true, null);
        Intent started = shadowOf(settings).getNextStartedActivity();
        SafeToSpendActivity activity = Robolectric.buildActivity(SafeToSpendActivity.class, started).setup().get();
        assertTrue(activity.getCurrentFragment() instanceof OnboardingFragment);
        assertEquals("Vrij te besteden", activity.getTitle().toString());
        // Both the click and the pending transaction sit inside the lambda, so the exception may
        // come from either step.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> {
            activity.findViewById(nl.snsbank.snsbankieren.R.id.buttonOnboardingInitialNext).performClick();
            activity.getSupportFragmentManager().executePendingTransactions();
        });
    }

    @Test
    public void settingsScreenOpenedForAnAccountKeepsOneScreenWhenRecreated() {
        TestSessions.install((proxy, method, args) -> null);
        AccountInfo2 account = AccountInfo2.create("1", "NL01", 7, false);
        account.isOnboarded = true;

        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        SafeToSpendActivity.start(settings, false, account);
        Intent started = shadowOf(settings).getNextStartedActivity();
        ActivityController<SafeToSpendActivity> controller = Robolectric.buildActivity(SafeToSpendActivity.class, started).setup();
        // Recreating must restore the setup fragment in place rather than push another one, which
        // the zero back-stack count checks.
        controller.recreate();
        SafeToSpendActivity activity = controller.get();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getCurrentFragment() instanceof OnboardingSetupFragment);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    // A budget of 250 over a period from five days ago to 25 days ahead.
    private static AmountSummary budgetAroundToday(MessageRecord... messages) {
        // Day 0 is five days ago, so today is day 5 and the period's last day is day 30; the
        // budget is 250 and the second amount is zero.
        Calendar start = DateUtils.currentCalendar();
        start.add(Calendar.DAY_OF_MONTH, -5);
        Calendar end = DateUtils.currentCalendar();
        end.add(Calendar.DAY_OF_MONTH, 25);
        return new AmountSummary(new BigDecimal("250"), BigDecimal.ZERO, start, end, Arrays.asList(messages));
    }

    @Test
    public void gaugeShowsTheBudgetAndReportsTheTappedDay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Incomes 3 and 10 days ahead fall on days 8 and 15.
        AmountSummary summary = budgetAroundToday(message(3, "1800", TransactionType2.MAIN_INCOME), message(10, "1800", TransactionType2.MAIN_INCOME));
        List<Integer> tapped = new ArrayList<>();
        CalendarView2 gauge = new CalendarView2(activity, 600, summary, tapped::add);
        activity.setContentView(gauge);
        ShadowLooper.idleMainLooper();

        assertTrue(gauge.centerBadge.getText().toString().contains("250"));
        // Only days carrying a message get a view, hence two.
        assertEquals(2, gauge.dayViews.size());
        // Days are keyed by their index in the period: today is day 5.
        SafeDayView payday = gauge.dayViews.get(15);
        assertTrue(payday instanceof EventDayView);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at the day view's position selects it and reports its index to the
        // listener.
        gauge.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, payday.getX(), payday.getY(), 0));
        assertEquals(Arrays.asList(payday.dayGroup.index), tapped);
        assertTrue(payday.selected);
    }

    @Test
    public void gaugeFromALayoutPlacesTheDaysOfTheSummaryItIsGiven() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AmountSummary summary = budgetAroundToday(message(10, "1800", TransactionType2.MAIN_INCOME));
        // A no-op listener, since this gauge only serves as the reference layout.
        CalendarView2 built = new CalendarView2(activity, 600, summary, day -> { });
        activity.setContentView(built);
        ShadowLooper.idleMainLooper();
        CalendarView2 inflated = new CalendarView2(activity, Robolectric.buildAttributeSet().build());
        // The layout constructor gets no summary, so it is set on the field before the view is
        // attached and laid out.
        inflated.summary = summary;
        activity.setContentView(inflated);
        ShadowLooper.idleMainLooper();

        SafeDayView payday = inflated.dayViews.get(15);
        // Both gauges use the same summary, so the day must land in the same place within half a
        // pixel.
        assertEquals(built.dayViews.get(15).getX(), payday.getX(), 0.5f);
        assertEquals(built.dayViews.get(15).getY(), payday.getY(), 0.5f);
        long now = SystemClock.uptimeMillis();
        inflated.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, payday.getX(), payday.getY(), 0));
        assertTrue(payday.selected);
    }

    @Test
    public void sequencesSplitIntoIncomesAndExpenses() {
        AccountCursor store = new AccountCursor(RuntimeEnvironment.getApplication());
        store.initialize(null);
        Appointment salary = new Appointment();
        salary.seriesId = "s1";
        salary.counterpartyName = "Werkgever";
        salary.amount = new ParcelableAmount();
        salary.amount.value = new BigDecimal("1800.00");
        salary.type = TransactionType2.MAIN_INCOME;
        Appointment rent = new Appointment();
        rent.seriesId = "s2";
        rent.excludedOn = DateUtils.currentCalendar();
        rent.amount = new ParcelableAmount();
        rent.amount.value = new BigDecimal("-750.00");
        // Both sequences are stored under account NL01: the salary is positive with no exclusion
        // date, the rent negative with one.
        store.putAppointments("NL01", Arrays.asList(salary, rent));

        // Each direction returns exactly one of the two stored sequences.
        List<Appointment> incomes = SequenceCursorParser.parse(Direction.INCOME, store.getTransactionSequences("NL01"));
        assertEquals(1, incomes.size());
        assertEquals("s1", incomes.get(0).seriesId);
        assertEquals("Werkgever", incomes.get(0).counterpartyName);
        assertEquals(TransactionType2.MAIN_INCOME, incomes.get(0).type);
        // A missing exclusion date comes back as null, not as some default date.
        assertNull(incomes.get(0).excludedOn);
        List<Appointment> expenses = SequenceCursorParser.parse(Direction.EXPENSE, store.getTransactionSequences("NL01"));
        assertEquals(1, expenses.size());
        // This uses compareTo rather than equals, because BigDecimal.equals also compares scale
        // and so would fail on -750 versus -750.00.
        assertEquals(0, new BigDecimal("-750").compareTo(expenses.get(0).amount.value));
        // The exclusion date survives storage to the millisecond.
        assertEquals(rent.excludedOn.getTimeInMillis(), expenses.get(0).excludedOn.getTimeInMillis());
    }

    // The gauge counts calendar days, also across the spring clock change.
    @Test
    public void weekAcrossTheSpringClockChangeIsSevenDays() {
        // In zones that move their clocks in spring, this week is one hour short of seven 24-hour
        // days. Dividing milliseconds by a day's length would therefore round down to 6; counting
        // calendar days gives 7.
        assertEquals(7, DateUtils.daysBetween(DateUtils.create(2024, Calendar.MARCH, 28), DateUtils.create(2024, Calendar.APRIL, 4)));
    }

    // The main income screen reads a forecast row, its series' amount with its own currency.
    @Test
    public void mainIncomeKeepsItsSeriesCurrency() {
        // One row with amount, currency and forecast-type columns; the type is stored as its enum
        // ordinal.
        MatrixCursor cursor = new MatrixCursor(UriFactory.ForecastTransactions.PROJECTION);
        cursor.newRow().add("bedrag", "1800.00").add("valuta", "EUR").add("myVoorspeldtype", TransactionType2.MAIN_INCOME.ordinal());
        assertEquals("EUR", TransactionCursorReader.readFirstRecord(cursor).appointment.amount.currency);
    }
}
