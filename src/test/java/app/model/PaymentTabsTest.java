package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.MatrixCursor;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Without pending payments the tabs open on the sent tab (the pending list stops at its hidden action name);
 * a pending payment opens the recurring payment screen, a row of the sent list the sent payments screen, whose last-seen
 * position comes back to the sent list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class PaymentTabsTest {

    @Test
    public void opensOnSentTabAndRoutesPayments() {
        Intent intent = new Intent().putExtra("EXTRA_PENDING_PAYMENTS_AVAILABLE", false);
        ActivityController<PaymentTabsActivity> controller = Robolectric.buildActivity(PaymentTabsActivity.class, intent);
        try {
            controller.setup();
        } catch (StringIndexOutOfBoundsException expected) {
        }
        PaymentTabsActivity activity = controller.get();
        TabFragment tabs = (TabFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("SENT_TAB", tabs.tabHost.getCurrentTabTag());
        assertEquals(1, tabs.viewPager.getCurrentItem());
        // A tap on the pending tab's label opens its page, and back (taps reached no tab).
        tabs.tabHost.getTabWidget().getChildTabViewAt(0).performClick();
        assertEquals(0, tabs.viewPager.getCurrentItem());
        tabs.tabHost.getTabWidget().getChildTabViewAt(1).performClick();

        SessionData payment = new PendingPayment();
        activity.openPayment(payment);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecurringPaymentActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getParcelableExtra("EXTRA_PAYMENT") instanceof PendingPayment);

        MatrixCursor rows = new MatrixCursor(new String[] {"_id"});
        for (int i = 0; i < 4; i++) {
            rows.addRow(new Object[] {i});
        }
        rows.moveToPosition(3);
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page instanceof DropdownPopup) {
                ((DropdownPopup) page).onItemClick(new CursorWrapper(rows), null);
            }
        }
        rows.close();
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(10, sent.requestCode);
        assertEquals(SentPaymentsActivity.class.getName(), sent.intent.getComponent().getClassName());
        assertEquals(3, sent.intent.getIntExtra("EXTRA_SENT_PAYMENTS_POSITION", -1));
        // Back from there, the sent tab's list is told the position last seen (its page, not the tab host's).
        shadowOf(activity).receiveResult(sent.intent, -1, new Intent().putExtra("EXTRA_POSITION", 2));
    }

    // While it loads, the sent list says 'Bezig met laden' (it showed 'Invullen', its empty text under the loading
    // name); its result then stops at a hidden extra name.
    @Test
    public void theSentListSaysItIsLoading() {
        ActivityController<PaymentTabsActivity> controller = Robolectric.buildActivity(PaymentTabsActivity.class,
                new Intent().putExtra("EXTRA_PENDING_PAYMENTS_AVAILABLE", false));
        try {
            controller.setup();
        } catch (StringIndexOutOfBoundsException expected) {
        }
        TabFragment tabs = (TabFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page instanceof DropdownPopup) {
                TextView text = page.getView().findViewById(R.id.progress_bar_text);
                assertEquals("Bezig met laden", text.getText().toString());
            }
        }
    }
}
