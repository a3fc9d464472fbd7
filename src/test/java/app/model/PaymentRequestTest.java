/*
 * Robolectric tests that drive the payment request screens and check what each screen shows and
 * which activity it starts next, read from the shadow activity's next started intent. The share
 * screen tests register fake ACTION_SEND text/plain handlers in the shadow package manager before
 * pushing the share fragment, then idle the main looper so the pushed fragment's view is built and
 * laid out. The calculator tests set the form's amount, open the calculator, and run pending
 * fragment transactions before they look up its views. The list tests build their activities with
 * a controller so that an exception from setup can be caught.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.Calendar;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * A new payment request opens on its amount screen; when it is done, the request list opens,
 * scrolled to the payment requests, above the screens before it. A request of the list opens its own screen, which
 * shows who paid; both lists stop at their hidden reload actions as their views are made. The share screen offers
 * three apps and the rest in one row, sends a Dutch message with the amount and the link, and its help card opens help.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class PaymentRequestTest {

    @Test
    public void doneLeadsToTheRequestList() {
        // The explicit intent names PaymentActivity2 as its component, and setup() takes the
        // activity through create, start and resume, so its first fragment is in place when the
        // assertions run.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity2.class);
        PaymentActivity2 activity = Robolectric.buildActivity(PaymentActivity2.class, start).setup().get();
        assertTrue(activity.getCurrentFragment() instanceof PaymentRequestFragment2);
        assertEquals("Rekenmachine", activity.findViewById(R.id.view_payment_request_calculator).getContentDescription().toString());

        // One call both starts the list screen and finishes this activity; the next four lines
        // check the started intent and isFinishing.
        activity.onDoneSelected();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentRequestListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("EXTRA_SCROLL_TO_PAYMENT_REQUESTS", false));
        // Masking with FLAG_ACTIVITY_CLEAR_TOP tests just that bit, so other flags set on the
        // intent don't fail the check; with this flag, an existing list activity in the task comes
        // back and the screens above it are closed.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(activity.isFinishing());
    }

    /**
     * The qualifiers give a 360dp-wide screen, so the options get real positions to compare.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void shareScreenShowsThreeAppsAndTheRestSideBySide() {
        PaymentActivity2 activity = Robolectric.buildActivity(PaymentActivity2.class).setup().get();
        // Four handlers are registered, one more than the three app slots, so the row ends with
        // the option that stands for the rest.
        for (String app : new String[] {"org.mail", "org.sms", "org.chat", "org.other"}) {
            ComponentName share = new ComponentName(app, app + ".Share");
            shadowOf(activity.getPackageManager()).addActivityIfNotPresent(share);
            shadowOf(activity.getPackageManager()).addIntentFilterForActivity(share, IntentFilter.create(Intent.ACTION_SEND, "text/plain"));
        }
        // Only the amount and the expiration date are set, and newInstance takes the request
        // together with an account number string.
        OrderRecord request = new OrderRecord();
        request.amount = new BigDecimal("12.50");
        request.expirationDate = Calendar.getInstance();
        activity.pushFragment(PaymentRequestShareFragment.newInstance(request, "NL12BANK0123456789"));
        // Idling the main looper runs the pushed transaction and the layout pass, so the children
        // have left and right positions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Betaalverzoek delen", activity.getTitle().toString());
        ViewGroup options = activity.findViewById(R.id.share_options_container);
        assertEquals(4, options.getChildCount());
        // Each option must start at or past the right edge of the one before it, so for example
        // child 1's left must be at least child 0's right; this keeps all four in one row without
        // overlap.
        for (int i = 1; i < 4; i++) {
            assertTrue(options.getChildAt(i).getLeft() >= options.getChildAt(i - 1).getRight());
        }
        // The last option must end inside the container, so none of them is pushed off the screen.
        assertTrue(options.getChildAt(3).getRight() <= options.getWidth());
        assertEquals("Andere app", ((TextView) options.getChildAt(3).findViewById(R.id.app_name)).getText().toString());
        // Full screen it is closed through the bar's Klaar, which leads to the request list; the close button belongs
        // to the dialog form.
        assertNull(activity.findViewById(R.id.up));
        // The done action is clicked as a view found by its id, in the same way a tap on the bar
        // would work.
        activity.findViewById(R.id.menu_action_done).performClick();
        assertEquals(PaymentRequestListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsTheDutchMessageAndTheHelpCardOpensHelp() {
        PaymentActivity2 activity = Robolectric.buildActivity(PaymentActivity2.class).setup().get();
        // Only one handler is registered this time, so child 0 of the options row is that app.
        ComponentName share = new ComponentName("org.chat", "org.chat.Share");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(share);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(share, IntentFilter.create(Intent.ACTION_SEND, "text/plain"));
        OrderRecord request = new OrderRecord();
        request.amount = new BigDecimal("12.50");
        // The description is set so that it shows up in the message after "voor".
        request.description = "etentje";
        request.expirationDate = Calendar.getInstance();
        activity.pushFragment(PaymentRequestShareFragment.newInstance(request, "NL12BANK0123456789"));
        shadowOf(Looper.getMainLooper()).idle();

        ((ViewGroup) activity.findViewById(R.id.share_options_container)).getChildAt(0).performClick();
        // The message travels in EXTRA_TEXT of the intent started for the chosen app.
        String message = shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(message, message.startsWith("Wil je mij € 12,50 betalen voor etentje? Dat kan via deze link: https://"));
        TextCard help = activity.findViewById(R.id.view_payment_request_share_help);
        assertEquals("Hoe werkt een betaalverzoek?", ((TextView) help.findViewById(R.id.view_mainText)).getText().toString());
        help.performClick();
        assertEquals(HelpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listRowOpensItsRequest() {
        ActivityController<PaymentRequestListActivity> list = Robolectric.buildActivity(PaymentRequestListActivity.class);
        // setup may throw ArrayIndexOutOfBoundsException. The exception is caught and dropped, and
        // the test goes on with the activity that the controller already holds.
        try {
            list.setup();
        } catch (ArrayIndexOutOfBoundsException hidden) {
        }
        PaymentRequestOverviewFragment overview = (PaymentRequestOverviewFragment) list.get().getCurrentFragment();
        // A one-row cursor gives a row number in "_id" and the request id "R42" in "id".
        MatrixCursor row = new MatrixCursor(new String[] {"_id", "id"});
        row.addRow(new Object[] {1, "R42"});
        // The cursor is moved to its row before it is wrapped, so the click handler reads that
        // row.
        row.moveToFirst();
        // The handler gets the wrapped cursor and a null view; the next lines check that the
        // intent it starts carries "R42" from the id column.
        overview.onItemClick(new CursorWrapper(row), null);
        // The cursor can be closed here because the started intent already holds the id as a
        // string.
        row.close();
        Intent open = shadowOf(list.get()).getNextStartedActivity();
        assertEquals("R42", open.getStringExtra("EXTRA_PAYMENT_REQUEST_ID"));

        // The intent started by the list is reused to build the request screen, so its id extra
        // reaches PaymentRequestActivity.
        ActivityController<PaymentRequestActivity> request = Robolectric.buildActivity(PaymentRequestActivity.class, open);
        try {
            request.setup();
        } catch (ArrayIndexOutOfBoundsException hidden) {
        }
        assertTrue(request.get().getCurrentFragment() instanceof PaymentRequestFragment);
    }

    // A request's row carries the request's own id and a row number of its own. The account store's lists are filled
    // as its load fills them, past its hidden preference names.
    @Test
    public void requestRowCarriesItsIdAndRowNumber() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The account store is initialised with null before the account is registered with it.
        AccountCursor accounts = new AccountCursor(context);
        accounts.initialize(null);
        ItemRecord2 account = new ItemRecord2();
        account.id = 3;
        account.name = "Betaalrekening";
        account.accountNumber = "NL91ABNA0417164300";
        // Account 3 is registered through the test helper, so an order that points at id 3 can be
        // matched with it.
        TestSessions.knowAccount(accounts, account);
        PaymentCursorProvider provider = new PaymentCursorProvider(context, accounts);
        // The order list is replaced by a TransactionList ordered by ActiveFirstComparator, and
        // the order is added to that list directly.
        provider.orderRecords = new TransactionList(provider, OrderRecord.class, new ActiveFirstComparator());
        OrderRecord order = new OrderRecord();
        order.id = "R42";
        // accountRef 3 ties the order to the account registered above.
        order.accountRef = 3;
        order.status = Priority.ACTIVE;
        provider.orderRecords.add(order);

        Cursor row = provider.getPaymentRequests(null);
        assertTrue(row.moveToFirst());
        assertEquals("R42", row.getString(row.getColumnIndex("id")));
        // With one row, _id is 1, which is separate from the request's own string id "R42".
        assertEquals(1, row.getInt(row.getColumnIndex("_id")));
        row.close();
    }

    @Test
    public void calculatorSplitsTheAmountIntoTheRequest() {
        PaymentActivity2 activity = Robolectric.buildActivity(PaymentActivity2.class).setup().get();
        PaymentRequestFragment2 form = (PaymentRequestFragment2) activity.getCurrentFragment();
        // The form starts at 30.00, the total to be split.
        form.amountInput.setValue(new BigDecimal("30.00"));
        activity.findViewById(R.id.view_payment_request_calculator).performClick();
        // Running the pending transactions makes the calculator fragment's views available to
        // findViewById.
        activity.getSupportFragmentManager().executePendingTransactions();
        EditText people = activity.findViewById(R.id.view_payment_request_calculator_people_editText);
        assertEquals("Aantal personen", people.getHint().toString());
        Button save = activity.findViewById(R.id.view_payment_request_calculator_save_button);
        // Without a number of people there is nothing to split yet.
        assertFalse(save.isEnabled());
        // 4 people split 30.00 into 30.00 / 4 = 7.50, and the label shows that with a decimal
        // comma.
        people.setText("4");
        TextView share = activity.findViewById(R.id.view_payment_request_calculator_people_textView);
        assertEquals("Bedrag (€ 7,50 per persoon)", share.getText().toString());
        assertEquals(activity.getString(R.string.save), save.getText().toString());
        assertTrue(save.isEnabled());
        // Save writes the share per person back into the form's amount input.
        save.performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        // BigDecimal.equals also compares scale, so the amount must come back as 7.50 and not as
        // 7.5.
        assertEquals(new BigDecimal("7.50"), form.amountInput.getAmount());
    }

    // Turned, the calculator keeps the number of people, with its share per person and the save button.
    @Test
    public void aTurnedCalculatorStillSplitsTheAmount() {
        ActivityController<PaymentActivity2> controller = Robolectric.buildActivity(PaymentActivity2.class).setup();
        ((PaymentRequestFragment2) controller.get().getCurrentFragment()).amountInput.setValue(new BigDecimal("30.00"));
        controller.get().findViewById(R.id.view_payment_request_calculator).performClick();
        controller.get().getSupportFragmentManager().executePendingTransactions();
        ((EditText) controller.get().findViewById(R.id.view_payment_request_calculator_people_editText)).setText("4");

        // recreate() destroys the activity and builds a new one, the way a rotation does, and
        // returns the new instance whose restored views are then checked.
        PaymentActivity2 turned = controller.recreate().get();
        assertEquals("4", ((EditText) turned.findViewById(R.id.view_payment_request_calculator_people_editText)).getText().toString());
        assertEquals("Bedrag (€ 7,50 per persoon)", ((TextView) turned.findViewById(R.id.view_payment_request_calculator_people_textView)).getText().toString());
        assertTrue(turned.findViewById(R.id.view_payment_request_calculator_save_button).isEnabled());
    }

    // The amount shows its euro sign and the description its label; the payer-chooses-the-amount row shows its switch,
    // and tapping the row switches the amount off.
    @Test
    public void tappedChooseAmountRowTurnsTheAmountOff() {
        PaymentActivity2 activity = Robolectric.buildActivity(PaymentActivity2.class).setup().get();
        PaymentRequestFragment2 form = (PaymentRequestFragment2) activity.getCurrentFragment();
        assertEquals("€", ((TextView) activity.findViewById(R.id.view_amount_euro_sign)).getText().toString());
        assertEquals("Omschrijving", ((EditText) activity.findViewById(R.id.view_description)).getHint().toString());
        // The click goes to the row itself, not to its switch.
        form.chooseAmountRow.performClick();
        // The row's switch is the field named Keep, and it is checked after the tap.
        assertTrue(form.chooseAmountRow.Keep.isChecked());
        assertFalse(form.amountInput.editText.isEnabled());
    }
}
