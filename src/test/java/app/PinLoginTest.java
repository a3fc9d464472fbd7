package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;

import app.model.AppBaseActivity;
import app.model.BehindCheckApplication;
import app.model.MarketingApplication;
import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 1.9: the PIN login screen (Controller) collects five digits from its pin pad, hands them on
 * once complete and starts over; a wrong PIN shows the screen's message; the delete key takes back the
 * last digit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class PinLoginTest {

    /** A login screen as the app's PIN screens extend Controller. */
    public static class LoginPin extends Controller {
        String entered;

        @Override
        protected int getTitleText() {
            return 2131887582;
        }

        @Override
        protected int getInstructionText() {
            return 2131887582;
        }

        @Override
        protected int getInvalidPinText() {
            return 2131886165;
        }

        @Override
        protected void onPinEntered(char[] pin) {
            entered = new String(pin);
        }

        @Override
        public void onRemove(int position) {
        }
    }

    /** Hosts the screen; the session service is not bound here, so the screen's session requests wait. */
    public static class Host extends AppBaseActivity {
        final List<MarketingApplication.ActionListener> waiting = new ArrayList<>();

        @Override
        public void requestAction(MarketingApplication.ActionListener listener) {
            waiting.add(listener);
        }

        void show(Fragment fragment) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        }

        void press(int... ids) {
            for (int id : ids) {
                findViewById(id).performClick();
            }
        }
    }

    @Test
    public void fiveDigitsAreHandedOnAndTheDeleteKeyTakesOneBack() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        LoginPin pin = new LoginPin();
        host.show(pin);

        host.press(R.id.one, R.id.two, R.id.three, R.id.four);
        assertNull(pin.entered);
        host.press(R.id.five);
        assertEquals("12345", pin.entered);

        pin.showInvalidPin();
        TextView instruction = host.findViewById(R.id.view_instruction_textView);
        assertEquals(host.getString(2131886165), instruction.getText().toString());
        host.press(R.id.nine, R.id.eight, R.id.del, R.id.seven, R.id.six, R.id.five, R.id.four);
        assertEquals("97654", pin.entered);
        assertEquals(View.VISIBLE, host.findViewById(R.id.keyboard).getVisibility());
    }
}
