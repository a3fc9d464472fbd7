package app.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 1.9, the PIN steps of the settings' PIN change (PinCodeFragment on CallbackFragment): a new PIN must pass
 * the simple-PIN rule, the confirmation must repeat it; a PIN that fails shows the step's error and goes nowhere.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class ChangePinCodeTest {

    public static class Host extends AppBaseActivity implements CallbackFragment.Callback {
        char[] entered;
        public void onActivityCallback(ActivityFlow.Action action) { }
        public void onCharsEntered(char[] pin) { entered = pin; }

        void show(Fragment fragment) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        }

        void type(String digits) {
            int[] keys = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};
            for (char digit : digits.toCharArray()) {
                findViewById(keys[digit - '0']).performClick();
            }
        }

        String instruction() {
            return ((TextView) findViewById(R.id.view_instruction_textView)).getText().toString();
        }
    }

    @Test
    public void aNewPinMustNotBeSimpleAndItsConfirmationMustRepeatIt() throws Exception {
        // The session the app's service hands over.
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        ChatSettings settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        Field field = MarketingApplication.class.getDeclaredField("actionEvent");
        field.setAccessible(true);
        field.set(app, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ToolbarCallbacks.class},
                (proxy, method, args) -> method.getName().equals("getChatSettings") ? settings : null));
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.show(PinCodeFragment.newEmptyInstance());
        host.type("11121");
        assertNull(host.entered);
        assertEquals(host.getString(2131886865), host.instruction());
        host.type("19283");
        assertArrayEquals("19283".toCharArray(), host.entered);

        host.entered = null;
        host.show(PinCodeFragment.newInstance("19283".toCharArray()));
        host.type("19238");
        assertNull(host.entered);
        assertEquals(host.getString(2131886862), host.instruction());
        host.type("19283");
        assertArrayEquals("19283".toCharArray(), host.entered);
    }
}
