/*
 * Shows the forced-update screen in both of its modes in one host. It checks the button label, the
 * text and the style, and that each tap on the button reaches the host's onClose.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The forced-update screen's button closes through its host; in the iDEAL flow its label becomes
 * "Sluiten" and the style changes. The host stands in for the activity that shows the screen, which is missing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class ForceUpdateFragmentTest {

    public static class Host extends AppBaseActivity implements ForceUpdateFragment.Listener {
        /**
         * Counts onClose calls; both fragments report to the same host, so the count reaches 2.
         */
        int closed;
        public void onClose() { closed++; }
    }

    @Test
    public void buttonClosesThroughHostAndIdealFlowRelabelsIt() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // newInstance(false) gives the normal mode; the result is cast because the factory returns
        // a wider type.
        ForceUpdateFragment update = (ForceUpdateFragment) ForceUpdateFragment.newInstance(false);
        host.showFragment(update);
        // Runs the pending transaction so the fragment's view exists before it is looked up.
        host.getSupportFragmentManager().executePendingTransactions();
        Button button = update.getView().findViewById(nl.snsbank.snsbankieren.R.id.fragment_force_update_button);
        assertEquals("Bijwerken", button.getText().toString());
        TextView text = update.getView().findViewById(nl.snsbank.snsbankieren.R.id.view_instruction_textView);
        assertEquals(host.getString(nl.snsbank.snsbankieren.R.string.force_update_text), text.getText().toString());
        button.performClick();
        assertEquals(1, host.closed);

        // With true, the same factory gives the close variant: the label becomes Sluiten and a
        // different style resource is used.
        ForceUpdateFragment ideal = (ForceUpdateFragment) ForceUpdateFragment.newInstance(true);
        host.showFragment(ideal);
        host.getSupportFragmentManager().executePendingTransactions();
        Button close = ideal.getView().findViewById(nl.snsbank.snsbankieren.R.id.fragment_force_update_button);
        assertEquals("Sluiten", close.getText().toString());
        // the iDEAL text addresses the user informally
        assertTrue(((TextView) ideal.getView().findViewById(nl.snsbank.snsbankieren.R.id.view_instruction_textView)).getText().toString().contains("kun je deze iDEAL-betaling niet afronden"));
        // Only inequality is checked, not which style each mode uses.
        assertNotEquals(update.getStyleRes(), ideal.getStyleRes());
        close.performClick();
        assertEquals(2, host.closed);
    }
}
