package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

// Job 6.3: the PSD2 accounts screen opens an account, and a page of its transactions for a result; it stops on a
// hidden string in its base class's onCreate.
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class Psd2AccountsTest {

    @Test
    public void anAccountAndAPageOfItsTransactionsAreOpened() {
        Intent start = new Intent().putExtra("EXTRA_PSD2_ACCOUNT_NUMBER", "NL01BANK0123456789");
        ActivityController<Psd2TransactionsActivity> controller = Robolectric.buildActivity(Psd2TransactionsActivity.class, start);
        Psd2TransactionsActivity activity = controller.get();
        // The screen's base class stops on a string hidden in the code before the list is shown.
        assertThrows(StringIndexOutOfBoundsException.class, controller::create);

        activity.setHasDecor("NL01BANK0123456789");
        Intent account = shadowOf(activity).getNextStartedActivity();
        assertEquals(Psd2AccountActivity.class.getName(), account.getComponent().getClassName());
        assertEquals("NL01BANK0123456789", account.getStringExtra("EXTRA_PSD2_ACCOUNT_NUMBER"));

        activity.loadPage("NL01BANK0123456789", 4, true);
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Psd2TransactionListActivity.class.getName(), page.intent.getComponent().getClassName());
        assertEquals(0, page.requestCode);
        assertEquals(4, page.intent.getIntExtra("EXTRA_PSD2_POSITION", -1));
        assertTrue(page.intent.getBooleanExtra("EXTRA_PSD2_MORE_AVAILABLE", false));
        assertFalse(activity.shouldHandle(2));
    }
}
