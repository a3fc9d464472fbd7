package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 3.5: signing the reversal of a journal entry. The screen takes the entry's account, date and sequence number,
 * stops where it registers its receivers (their action names are hidden) and asks the session to reverse that entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class JournalSigningTest {

    public static class Host extends AppBaseActivity implements JournalFragment.Listener {
        public void onCompleted() { }
    }

    @Test
    public void reversalScreenStopsAtItsHiddenActionsAndSignsTheChosenEntry() {
        assertTrue(SigningActivity.isApplicable(JournalFragment.class, ActionType.TRANSACTION_REVERSAL, true));
        assertFalse(SigningActivity.isApplicable(JournalFragment.class, ActionType.TRANSACTION_REVERSAL, false));

        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(1_700_000_000_000L);
        JournalFragment screen = JournalFragment.newInstance(7, date, "0042");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.showFragment(screen);
        try {
            host.getSupportFragmentManager().executePendingTransactions();
            fail("the receivers' action names are hidden");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }

        List<Object> saved = new ArrayList<>();
        ToolbarCallbacks session = (ToolbarCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ToolbarCallbacks.class}, (proxy, method, args) -> {
                    if (method.getName().equals("save")) {
                        saved.addAll(Arrays.asList(args));
                    }
                    return null;
                });
        screen.startNewSigning(session);
        assertEquals(7, saved.get(0));
        assertEquals(date.getTimeInMillis(), ((Calendar) saved.get(1)).getTimeInMillis());
        assertEquals("0042", saved.get(2));
    }
}
