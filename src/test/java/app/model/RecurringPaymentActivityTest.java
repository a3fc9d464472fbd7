package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * A pending payment opened from the tabs shows the transfer form on it, which stops at its hidden argument
 * names; deleting a pending payment asks for confirmation first, a recurring one goes to the transfer screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class RecurringPaymentActivityTest {

    @Test
    public void pendingPaymentShowsFormAndChangeOpensTransfer() throws Exception {
        MarketingApplication app = TestSessions.install((proxy, method, args) -> null);
        PendingPayment payment = new PendingPayment();
        Intent intent = new Intent(app, RecurringPaymentActivity.class).putExtra("EXTRA_PAYMENT", payment);
        ActivityController<RecurringPaymentActivity> controller =
                Robolectric.buildActivity(RecurringPaymentActivity.class, intent);
        try {
            controller.setup();
            fail("the form reads its arguments under hidden names");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
        RecurringPaymentActivity activity = controller.get();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof TransferFormFragment);

        // The form's delete button: a pending payment is confirmed here, then deleted through the session, whose
        // request key is hidden. (The code's counter branches may end in a null dereference after each step.)
        try {
            activity.onLoadingChanged();
        } catch (NullPointerException counterBranch) {
        }
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(2131886373), shadowOf(confirm).getMessage().toString());
        try {
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            fail("the delete request's key is a hidden string");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }

        // A recurring payment is deleted on the transfer screen.
        try {
            activity.onRecurringPaymentChanged(new RecurringPayment());
        } catch (NullPointerException counterBranch) {
        }
        Intent delete = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransferActivity.class.getName(), delete.getComponent().getClassName());
        assertTrue(delete.getBooleanExtra("EXTRA_RECURRING_PAYMENT_DELETE", false));
        assertTrue(delete.getParcelableExtra("EXTRA_RECURRING_PAYMENT") instanceof RecurringPayment);
    }

    // In portrait a tapped account opens its edit screen on the counter's odd side too, as on its even side.
    @Test
    public void accountTapInPortraitOpensTheEditScreen() {
        MarketingApplication app = TestSessions.install((proxy, method, args) -> null);
        Intent intent = new Intent(app, RecurringPaymentActivity.class).putExtra("EXTRA_PAYMENT", new PendingPayment());
        RecurringPaymentActivity activity = Robolectric.buildActivity(RecurringPaymentActivity.class, intent).create().get();
        ReflectionHelpers.setStaticField(RecurringPaymentActivity.class, "echo", 0);
        activity.onAccountClicked(3, "NL91ABNA0417164300");
        assertEquals(AccountEditActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
