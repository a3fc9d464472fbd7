/*
 * Drives the serial-number entry step inside a host activity and checks when its next button is
 * enabled and which numbers reach the host through onNumberValidated.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Digipass serial enables next at 8 or 10 digits and goes on only when its check digit is right. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class DigipassEntryTest {

    /** Hosts the step as the registration screen does, which itself stops at its hidden event actions. */
    public static class Host extends AlertDialogActivity implements DigipassEntryFragment.Callback {
        /**
         * Stays null until the fragment accepts a number, so null means the entry was refused.
         */
        String serial;

        @Override
        public void onNumberValidated(String str) {
            serial = str;
        }
    }

    /**
     * Shows the step, types the serial and taps next. The looper is idled after the fragment is
     * shown so its views exist, and again after the click so any result is delivered.
     */
    private static Host enter(String serial) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.showFragment(DigipassEntryFragment.newInstance());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) host.findViewById(R.id.digipassNumberInput)).setText(serial);
        host.findViewById(R.id.digipass_entry_next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void serialGoesOnOnlyWithItsCheckDigit() {
        // With the same weighting as below, 3 * (1 + 3 + 5 + 7) + (2 + 4 + 6) = 60 gives check
        // digit 0, so a final 1 is refused.
        Host wrong = enter("12345671");
        assertNull(wrong.serial);
        assertEquals("Serienummer van je Digipass", ((TextInputLayout) wrong.findViewById(R.id.digipassNumberInputLayout)).getHint().toString());
        assertNotNull(((TextInputLayout) wrong.findViewById(R.id.digipassNumberInputLayout)).getError());
        // After a refused number the button stays off until the length changes: ten digits turn it
        // on, and nine turn it off again.
        assertFalse(wrong.findViewById(R.id.digipass_entry_next_button).isEnabled());
        ((EditText) wrong.findViewById(R.id.digipassNumberInput)).setText("1234567895");
        assertTrue(wrong.findViewById(R.id.digipass_entry_next_button).isEnabled());
        ((EditText) wrong.findViewById(R.id.digipassNumberInput)).setText("123456789");
        assertFalse(wrong.findViewById(R.id.digipass_entry_next_button).isEnabled());

        assertEquals("12345670", enter("12345670").serial);
        // 3 * (1 + 3 + 5 + 7 + 9) + (2 + 4 + 6 + 8) = 95, check digit 5
        assertEquals("1234567895", enter("1234567895").serial);
    }

    @Test
    public void withAccessibilityOnTheKeypadOpensAtOnce() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // Accessibility is switched on before the fragment is shown, so it is in effect when the
        // step builds its footer.
        shadowOf((AccessibilityManager) host.getSystemService(Context.ACCESSIBILITY_SERVICE)).setEnabled(true);
        host.showFragment(DigipassEntryFragment.newInstance());
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup footer = host.findViewById(R.id.footerContainer);
        // The footer's second child is already visible right after the step is shown, with no tap
        // on the input.
        assertEquals(View.VISIBLE, footer.getChildAt(1).getVisibility());
    }
}
