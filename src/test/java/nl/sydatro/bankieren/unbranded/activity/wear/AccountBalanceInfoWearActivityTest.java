/*
 * Feeds the watch balance screen phone messages by calling onMessageReceived directly with a
 * hand-built MessageEvent. It then checks the views shown or the error screen started. Each
 * payload is a body followed by ---PRIVATE, and the path is the text of one of the activity's
 * string resources. A JSON body shows balance, limit, alias and a grouped account number. An error
 * path or a body without balance opens ErrorWearActivity instead.
 */
package nl.sydatro.bankieren.unbranded.activity.wear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;

import com.google.android.gms.wearable.MessageEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import nl.sydatro.bankieren.unbranded.R;

/** The watch shows the balance that the phone sends, or the error screen for an error or a bad message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountBalanceInfoWearActivityTest {
    private AccountBalanceInfoWearActivity activity;

    /** Built without onStart: its Play services connection fails here at a time of its own, opening another screen. */
    @Before
    public void start() {
        activity = Robolectric.buildActivity(AccountBalanceInfoWearActivity.class).create().visible().get();
    }

    /**
     * Sends one message whose path is the given resource's text. It then idles the main looper so
     * view updates and started activities are in place before the asserts.
     */
    private void receive(int path, String payload) {
        activity.onMessageReceived(new MessageEvent() {
            public int getRequestId() { return 1; }
            public String getPath() { return activity.getString(path); }
            // getBytes uses the default charset, which does not matter for the ASCII payloads
            // here.
            public byte[] getData() { return payload.getBytes(); }
            public String getSourceNodeId() { return "phone"; }
        });
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBalanceFromThePhone() {
        receive(R.string.RESP_ACCOUNT_INFO,
                "{\"balance\":\"1234.56\",\"limit\":\"500\",\"alias\":\"Betaalrekening\",\"accountNumber\":\"NL91ABNA0417164300\"}---PRIVATE");
        // 1234.56 is shown with a dot grouping thousands and a comma before the decimals.
        assertTrue(text(R.id.wear_activity_account_balance_info_amount).contains("1.234,56"));
        TypedValue window = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.colorBackground, window, true);
        // The amount's text color must differ from the theme's background color, so the figure is
        // visible.
        assertNotEquals(window.data, ((TextView) activity.findViewById(R.id.wear_activity_account_balance_info_amount)).getCurrentTextColor());
        assertTrue(text(R.id.wear_activity_account_balance_info_creditlimit_amount).contains("500"));
        assertEquals("Betaalrekening", text(R.id.wear_activity_account_balance_info_alias));
        // The 18-character account number is split into groups of four, leaving two in the last
        // group.
        assertEquals("NL91 ABNA 0417 1643 00", text(R.id.wear_activity_account_balance_info_account));
    }

    @Test
    public void anErrorFromThePhoneOpensTheErrorScreen() {
        // The error body names its kind before the suffix, and the title extra comes from the
        // matching not-registered resource.
        receive(R.string.RESP_ERROR, "ERROR_NOT_REGISTERED---PRIVATE");
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ErrorWearActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.getString(R.string.AccountBalanceInfoWearScreen_error_not_registered_title),
                next.getStringExtra(ErrorWearActivity.EXTRA_ERROR_TITLE));
        // After starting the error screen, the balance screen finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnreadableBalanceIsShownAsAnUnknownError() {
        // A body with no balance cannot be shown, so it leads to the unknown-error message
        // instead.
        receive(R.string.RESP_ACCOUNT_INFO, "{\"alias\":\"x\"}---PRIVATE");
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.AccountBalanceInfoWearScreen_error_unknown_message),
                next.getStringExtra(ErrorWearActivity.EXTRA_ERROR_MESSAGE));
    }
}
