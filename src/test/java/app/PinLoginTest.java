package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.model.AccountData;
import app.model.BehindCheckApplication;
import app.model.ChatSettings;
import app.model.LocaleContextWrapper;
import app.model.MainActivity;
import app.model.MarketingApplication;
import app.model.TestSessions;
import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A known user on the overview without an active session gets the PIN login; five digits
 * go to the session as its secret before it connects; a wrong PIN shows the login's message; the
 * delete key takes back the last digit; a dot in a row shows each typed digit. All twelve keys of
 * the pad show on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class PinLoginTest {

    @Test
    public void overviewWithoutSessionLogsInWithFiveDigits() throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        AccountData account = new AccountData(app, null);
        ChatSettings settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        List<String> connected = new ArrayList<>();
        TestSessions.install((proxy, method, args) -> {
            switch (method.getName()) {
                case "getAccountData": return account;
                case "getChatSettings": return settings;
                case "connect": connected.add(new String(settings.takeSecret())); return null;
                default: return method.getReturnType() == boolean.class ? false : null;
            }
        });
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(host.getSupportFragmentManager().getFragments().get(0) instanceof PinLoginFragment);
        assertNull(host.findViewById(R.id.fragment_pincode_users_spinner)); // one user: no choice of users
        for (int key : new int[] {R.id.zero, R.id.del, R.id.extra}) {
            Rect shown = new Rect();
            assertTrue(host.findViewById(key).getGlobalVisibleRect(shown) && shown.height() == host.findViewById(key).getHeight());
        }

        assertEquals("Wissen", host.findViewById(R.id.del).getContentDescription());
        press(host, R.id.one, R.id.two, R.id.three, R.id.four);
        assertEquals(4, filledDots(host));
        assertTrue(connected.isEmpty());
        press(host, R.id.five);
        assertEquals(List.of("12345"), connected);

        ((PinLoginFragment) host.getSupportFragmentManager().getFragments().get(0)).showInvalidPin();
        TextView instruction = host.findViewById(R.id.view_instruction_textView);
        assertEquals(host.getString(R.string.login_pin_invalid), instruction.getText().toString());
        press(host, R.id.nine, R.id.eight, R.id.del);
        assertEquals(1, filledDots(host));
        press(host, R.id.seven, R.id.six, R.id.five, R.id.four);
        assertEquals(List.of("12345", "97654"), connected);
    }

    /** The dots in a row under the instruction that show a digit. */
    public static int filledDots(Activity host) {
        LinearLayout dots = host.findViewById(R.id.fragment_pincode_textViews_linearLayout);
        assertEquals(LinearLayout.HORIZONTAL, dots.getOrientation());
        int filled = 0;
        for (int i = 0; i < dots.getChildCount(); i++) {
            filled += ((ImageView) dots.getChildAt(i)).getDrawable() != null ? 1 : 0;
        }
        return filled;
    }

    private static void press(MainActivity host, int... ids) {
        for (int id : ids) {
            host.findViewById(id).performClick();
        }
    }
}
