package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Registration ends on a confirmation whose button asks the session's user store (a hidden class, so it
 * stops there); a username entered for the shortcut is stored on the session and the dashboard opens in a new task.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class ShortcutActivityTest {

    @Test
    public void confirmationStopsAtHiddenStoreAndUsernameOpensDashboard() throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        AccountData data = new AccountData(app, null);
        List<Object> stored = new ArrayList<>();
        TestSessions.install((proxy, method, args) -> {
            if (method.getName().equals("store")) {
                stored.add(args[1]);
            }
            return method.getName().equals("getAccountData") ? data : null;
        });
        ShortcutActivity activity = Robolectric.buildActivity(ShortcutActivity.class).setup().get();
        activity.getSupportFragmentManager().executePendingTransactions();
        ConfirmationFragment confirmation = (ConfirmationFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ViewGroup content = (ViewGroup) ((ViewGroup) confirmation.getView().findViewById(nl.snsbank.snsbankieren.R.id.contentContainer)).getChildAt(0);
        assertEquals(activity.getString(nl.snsbank.snsbankieren.R.string.registration_confirmation_text), ((TextView) content.getChildAt(0)).getText().toString());
        try {
            confirmation.getView().findViewById(nl.snsbank.snsbankieren.R.id.registration_completed_button).performClick();
            fail("the user store's class is hidden");
        } catch (ArrayIndexOutOfBoundsException expected) { // ClassResolver's empty table
        }

        // with more users on the device the name is asked on a screen of its own
        ShortcutActivity.showFragment(activity, new ResourceFragment());
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals("Je gebruikersnaam", ((TextView) activity.findViewById(nl.snsbank.snsbankieren.R.id.usernameTitle)).getText().toString());
        // the title and its text stand above the field, not under it
        ViewGroup column = (ViewGroup) activity.findViewById(nl.snsbank.snsbankieren.R.id.usernameTitle).getParent();
        assertTrue(column.indexOfChild(activity.findViewById(nl.snsbank.snsbankieren.R.id.usernameBody)) < column.indexOfChild(activity.findViewById(nl.snsbank.snsbankieren.R.id.usernameInputLayout)));

        activity.onUsernameEntered("jansen");
        assertEquals(List.of("jansen"), stored);
        Intent dashboard = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), dashboard.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, dashboard.getFlags());
        assertTrue(activity.isFinishing());
    }
}
