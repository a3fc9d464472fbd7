/*
 * Drives the new-PIN steps through a small host activity that wires them together the same way the
 * PIN change does. The choosing fragment reports an accepted PIN to the host, and the host
 * replaces it with a confirmation fragment built from that PIN. The confirmation fragment reports
 * the confirmed PIN back, and the host stores it for the test to inspect.
 */
package app.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A new PIN is typed on the pin pad, checked against the simple-PIN rule, and typed again
 * to confirm; only the same PIN is confirmed. Each step says what to type and what was wrong.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class ChooseNewPinTest {

    /** Hosts the two PIN steps the way the PIN change does: chosen, then confirmed. */
    public static class Host extends AppBaseActivity implements PinFragment.Listener, PinConfirmFragment.Callback {
        /**
         * Stays null until a confirmation succeeds, so the test can tell that no PIN was confirmed
         * yet.
         */
        char[] confirmed;

        @Override
        public void onPinChosen(char[] pin) {
            // The chosen PIN is handed to the confirmation step, which compares the second entry
            // against it.
            show(PinConfirmFragment.newInstance(pin));
        }

        @Override
        public void onPinConfirmed(char[] pin) {
            confirmed = pin;
        }

        void show(Fragment fragment) {
            // commitNow makes the fragment's views exist as soon as show returns, so the test can
            // look them up straight away.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        }

        void type(String digits) {
            // Indexed by digit value, so the string may hold only the characters 0 to 9; any other
            // character goes out of the array's range.
            int[] keys = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};
            for (char digit : digits.toCharArray()) {
                findViewById(keys[digit - '0']).performClick();
            }
        }
    }

    @Test
    public void aPinIsChosenAndConfirmedOnlyWhenTypedTheSameTwice() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.show(PinFragment.newInstance());
        assertEquals("Kies een nieuwe pincode", text(host, R.id.pinEntryHeader));

        host.type("11111");
        // A rejected PIN leaves the choosing step in place and makes its explanation visible.
        assertEquals(View.VISIBLE, host.findViewById(R.id.pinEntryExplanation).getVisibility());
        assertEquals("Deze pincode is te makkelijk te raden, kies een andere", text(host, R.id.pinEntryExplanation));
        host.type("12131");
        // The header changing to the repeat text shows that the host has swapped in the
        // confirmation step.
        assertEquals("Herhaal je nieuwe pincode ter bevestiging", text(host, R.id.pinEntryHeader));
        host.type("12132");
        assertEquals("De pincodes zijn niet gelijk, probeer het opnieuw", text(host, R.id.pinEntryExplanation));
        // A mismatch gives only the explanation text, and no PIN reaches the host.
        assertNull(host.confirmed);
        host.type("12131");
        assertArrayEquals("12131".toCharArray(), host.confirmed);
    }

    private static String text(Host host, int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }
}
