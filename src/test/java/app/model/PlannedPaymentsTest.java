package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The payment tabs' list of recurring transfers: a planned payment comes back from its row as it went in, and one without a payment date shows its row. */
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

    private static PaymentCursorProvider plansProvider(Context context) {
        AccountCursor accounts = new AccountCursor(context);
        accounts.initialize(null);
        PaymentCursorProvider provider = new PaymentCursorProvider(context, accounts);
        provider.billingPlansById = new ObservableListMap<>(Integer.class, BillingPlan.class);
        return provider;
    }
}
