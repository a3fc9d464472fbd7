package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The payment tabs' list of recurring transfers: a planned payment comes back from its row as it went in, and one without a payment date shows its row, as do sent and scheduled payments without a value date. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlannedPaymentsTest {

    @Test
    public void recurringTransferRowReadsBack() {
        Context context = RuntimeEnvironment.getApplication();
        PaymentCursorProvider provider = plansProvider(context);
        BillingPlan plan = new BillingPlan();
        plan.amount = new BigDecimal("12.345");
        plan.creditAccountNumber = "NL91ABNA0417164300";
        plan.description = "Huur";
        plan.period = SubscriptionPeriod.MONTHLY;
        plan.debitAccountRef = 3;
        plan.startDate = new GregorianCalendar(TimeZone.getTimeZone("Europe/Amsterdam"));
        plan.startDate.clear();
        plan.startDate.set(2024, 0, 15);
        provider.billingPlansById.getOrCreate(3).add(plan);

        Cursor cursor = provider.getPlannedPayments(3);
        PaymentListAdapter adapter = new PaymentListAdapter(context, null);
        adapter.swapCursor(cursor);
        RecurringPayment read = adapter.getPayment(0);

        // The amount is cut to cents, never rounded up; an open end date stays open.
        assertEquals(new BigDecimal("12.34"), read.amount);
        assertEquals(SubscriptionPeriod.MONTHLY, read.period);
        assertEquals(3, read.debitAccountRef);
        assertEquals("Huur", read.info);
        assertEquals(plan.startDate.getTimeInMillis(), read.startDate.getTimeInMillis());
        assertNull(read.endDate);
        assertEquals("NL91 ABNA 0417 1643 00", read.creditAccountNumber);
        cursor.close();
    }

    // A planned payment with no payment date yet shows its row without a date.
    @Test
    public void plannedPaymentWithoutADateShowsItsRow() {
        Context context = RuntimeEnvironment.getApplication();
        PaymentCursorProvider provider = plansProvider(context);
        BillingPlan plan = new BillingPlan();
        plan.amount = new BigDecimal("12.34");
        plan.period = SubscriptionPeriod.MONTHLY;
        provider.billingPlansById.getOrCreate(3).add(plan);

        PaymentListAdapter adapter = new PaymentListAdapter(context, null);
        adapter.swapCursor(provider.getPlannedPayments(3));
        View row = adapter.getView(0, null, new FrameLayout(context));
        assertEquals("", ((TextView) row.findViewById(R.id.list_date)).getText().toString());
        assertEquals("€ -12,34", ((TextView) row.findViewById(R.id.list_amount)).getText().toString());
    }

    // A sent payment with no value date yet lists its row without a date label.
    @Test
    public void sentPaymentWithoutAValueDateListsItsRow() throws Exception {
        PaymentCursorProvider provider = sentProvider();
        provider.dataRecords.add(undatedPayment());
        Cursor cursor = provider.getSentPayments();
        assertTrue(cursor.moveToFirst());
        assertEquals("", cursor.getString(cursor.getColumnIndex("valueDateLabel")));
    }

    // So does a scheduled payment among an account's payments.
    @Test
    public void scheduledPaymentWithoutAValueDateListsItsRow() throws Exception {
        PaymentCursorProvider provider = sentProvider();
        provider.dataRecordsById.getOrCreate(3).add(undatedPayment());
        Cursor cursor = provider.getSentPayment(3, null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals("", cursor.getString(cursor.getColumnIndex("valueDateLabel")));
    }

    private static DataRecord2 undatedPayment() {
        DataRecord2 payment = new DataRecord2();
        payment.amount = new BigDecimal("12.34");
        payment.creditAccountNumber = "NL02RABO0123456789";
        payment.debitAccountRef = 3;
        payment.paymentState = AgendaMode.AGENDED;
        return payment;
    }

    // A provider whose account store knows account 3 and, as its load does, the accounts' visibility preferences.
    private static PaymentCursorProvider sentProvider() throws Exception {
        PaymentCursorProvider provider = plansProvider(RuntimeEnvironment.getApplication());
        provider.initialize(null);
        ItemRecord2 account = new ItemRecord2();
        account.id = 3;
        account.accountNumber = "NL91ABNA0417164300";
        TestSessions.knowAccount(provider.accountCursor, account);
        Field visibility = AccountCursor.class.getDeclaredField("visibilityPrefs");
        visibility.setAccessible(true);
        visibility.set(provider.accountCursor, RuntimeEnvironment.getApplication().getSharedPreferences("visibility", 0));
        return provider;
    }

    private static PaymentCursorProvider plansProvider(Context context) {
        AccountCursor accounts = new AccountCursor(context);
        accounts.initialize(null);
        PaymentCursorProvider provider = new PaymentCursorProvider(context, accounts);
        provider.billingPlansById = new ObservableListMap<>(Integer.class, BillingPlan.class);
        return provider;
    }
}
