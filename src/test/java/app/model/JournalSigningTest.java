/*
 * Drives the journal reversal path end to end. SigningActivity.isApplicable decides on a fragment
 * class, an action and a flag; TransactionListActivity.onReverseTransaction queues a
 * JournalFragment; and JournalFragment.startNewSigning reports the chosen entry to a
 * ToolbarCallbacks session. Activity creation and the queued transaction are both expected to
 * throw ArrayIndexOutOfBoundsException, and the test carries on with the partly built activity and
 * fragment. The session is a dynamic proxy that records the arguments of save, so their order can
 * be checked.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Signing the reversal of a journal entry, which the transaction list opens for the chosen entry. The list
 * and the signing screen stop where they register their receivers (their action names are hidden); the screen asks
 * the session to reverse that entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class JournalSigningTest {

    @Test
    public void reversalScreenStopsAtItsHiddenActionsAndSignsTheChosenEntry() {
        // The same fragment class and action are accepted only when the last flag is true.
        assertTrue(SigningActivity.isApplicable(JournalFragment.class, ActionType.TRANSACTION_REVERSAL, true));
        assertFalse(SigningActivity.isApplicable(JournalFragment.class, ActionType.TRANSACTION_REVERSAL, false));

        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(1_700_000_000_000L);
        ActivityController<TransactionListActivity> controller = Robolectric.buildActivity(TransactionListActivity.class);
        TransactionListActivity host = controller.get();
        // controller.get() has already built the activity object, so host stays usable after
        // create throws.
        assertThrows(ArrayIndexOutOfBoundsException.class, controller::create);
        // Entry 7 with code 0042 and the fixed instant; these three values must come back out
        // through save.
        host.onReverseTransaction(7, "0042", date);
        try {
            host.getSupportFragmentManager().executePendingTransactions();
            fail("the receivers' action names are hidden");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
        // The fragment is looked up with its class name as tag and is expected to exist even
        // though executing the transaction threw.
        JournalFragment screen = (JournalFragment) host.getSupportFragmentManager()
                .findFragmentByTag(JournalFragment.class.getName());

        List<Object> saved = new ArrayList<>();
        ToolbarCallbacks session = (ToolbarCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ToolbarCallbacks.class}, (proxy, method, args) -> {
                    // Only save is recorded; every other call on the proxy returns null.
                    if (method.getName().equals("save")) {
                        saved.addAll(Arrays.asList(args));
                    }
                    return null;
                });
        screen.startNewSigning(session);
        // save must receive the entry number, then the date, then the code; the date is compared
        // by millis, so only the instant has to match.
        assertEquals(7, saved.get(0));
        assertEquals(date.getTimeInMillis(), ((Calendar) saved.get(1)).getTimeInMillis());
        assertEquals("0042", saved.get(2));
    }
}
