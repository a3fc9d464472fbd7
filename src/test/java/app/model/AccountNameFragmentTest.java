/*
 * Tests three account screens reached from the settings hub. Before each test a proxy session is
 * installed that counts refresh calls and answers the feature and settings lookups. The alias test
 * feeds the fragment a cursor directly, then checks the fields, the menu before and after an edit,
 * and that accept shows a progress dialog before throwing. The order and visibility test checks
 * which class throws while each screen's transaction runs. The swap test sets the order screen's
 * static counter around an animation and checks that the next cursor is not parked.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.database.MatrixCursor;
import android.view.Menu;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import java.lang.reflect.Field;

import androidx.loader.content.Loader;

import nl.snsbank.snsbankieren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The alias screen shows a field per account (the product name as hint, an own alias as text), keeps
 * only the changed aliases and hands them to the settings hub on accept, which sends each under bundle keys hidden
 * in the code and stops there. The accounts come as the store's account cursor would hand them (that list needs
 * the user's hidden preference names).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class AccountNameFragmentTest {

    /**
     * Counts the session's refresh calls; JUnit makes a new instance for each test, so the count
     * starts at 0 every time.
     */
    private final int[] refreshes = {0};

    @Before
    public void useSession() throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        ChatSettings settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        DynamicFeatureManager features = new DynamicFeatureManager(app, settings);
        // Dispatch by method name: refresh is counted and returns null, getTransitioning gives the
        // feature manager, any name ending in "Settings" gives the settings, and every other call
        // gives null.
        TestSessions.install((proxy, method, args) -> {
            if (method.getName().equals("refresh")) refreshes[0]++;
            return method.getName().equals("getTransitioning") ? features
                    : method.getName().endsWith("Settings") ? settings : null;
        });
    }

    @Test
    public void changedAliasesGoToTheHost() {
        AccountActions host = Robolectric.buildActivity(AccountActions.class).create().start().get();
        host.openAccountName();
        host.getSupportFragmentManager().executePendingTransactions();
        AccountNameFragment fragment = (AccountNameFragment) host.getCurrentFragment();
        // Opening the alias screen triggers exactly one session refresh.
        assertEquals(1, refreshes[0]);

        MatrixCursor accounts = new MatrixCursor(new String[] {"accountRef", "productName", "alias", "accountNumber", "productGroup"});
        // Row 7's alias equals its product name, while row 8's "Vakantie" differs from
        // "Spaarrekening"; this difference decides field text versus hint below.
        accounts.addRow(new Object[] {7, "Betaalrekening", "Betaalrekening", "NL91 ABNA 0417 1643 00", AccountFeature.BETALEN_LENEN.ordinal()});
        accounts.addRow(new Object[] {8, "Spaarrekening", "Vakantie", "NL20 INGB 0001 2345 67", AccountFeature.SPAREN.ordinal()});
        fragment.onLoadFinished(null, accounts);

        LinearLayout list = fragment.getView().findViewById(R.id.fragment_accountname_list);
        assertEquals(2, list.getChildCount());
        EditText payment = list.getChildAt(0).findViewById(R.id.list_view_account_name_editText);
        EditText savings = list.getChildAt(1).findViewById(R.id.list_view_account_name_editText);
        // An alias equal to the product name leaves the field empty and shows the name as hint;
        // only a distinct alias appears as text.
        assertEquals("", payment.getText().toString());
        assertEquals("Betaalrekening", payment.getHint().toString());
        assertEquals("Vakantie", savings.getText().toString());

        // A PopupMenu supplies a real Menu to inflate into, so the fragment's menu callbacks run
        // without an action bar.
        Menu menu = new PopupMenu(host, list).getMenu();
        fragment.onCreateOptionsMenu(menu, host.getMenuInflater());
        fragment.onPrepareOptionsMenu(menu);
        assertEquals("Opslaan", menu.findItem(R.id.menu_fragment_account_name_action_accept).getTitle().toString());
        // Cancel stays hidden while no alias has changed.
        assertFalse(menu.findItem(R.id.menu_fragment_account_name_action_cancel).isVisible());

        payment.setText("Huishouden");
        // Savings is set to the alias it already had, so only the payment account counts as
        // changed; cancel then becomes visible.
        savings.setText("Vakantie");
        fragment.onPrepareOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.menu_fragment_account_name_action_cancel).isVisible());
        assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> fragment.onOptionsItemSelected(menu.findItem(R.id.menu_fragment_account_name_action_accept)));
        // The dialog exists even though accept threw, so it is shown before the aliases are handed
        // on.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    // The order and visibility screens open from the hub and stop in onViewCreated at their hidden reload actions.
    @Test
    public void orderAndVisibilityStopAtTheirHiddenActions() {
        AccountActions hub = Robolectric.buildActivity(AccountActions.class).create().start().get();
        hub.openAccountOrder();
        // Frame 1 sits just under the throwing frame and must belong to the order screen's
        // fragment.
        assertEquals("app.model.MenuReorderFragment", assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> hub.getSupportFragmentManager().executePendingTransactions()).getStackTrace()[1].getClassName());
        // A second hub is built rather than reusing the first one, whose transaction failed
        // midway.
        AccountActions hub2 = Robolectric.buildActivity(AccountActions.class).create().start().get();
        hub2.openAccountVisibility();
        // Here the exception is a StringIndexOutOfBoundsException, and frame 4 must belong to the
        // visibility list's adapter.
        assertEquals("app.model.AccountListAdapter3", assertThrows(StringIndexOutOfBoundsException.class,
                () -> hub2.getSupportFragmentManager().executePendingTransactions()).getStackTrace()[4].getClassName());
    }

    // Whichever way the order screen's counter stands when a swap animation ends, the next loaded cursor reaches the list.
    @Test
    public void aLoadAfterASwapIsNotHeldBack() throws Exception {
        MenuReorderFragment fragment = new MenuReorderFragment();
        // The fragment is never attached, so its listView field is set by hand before the load
        // arrives.
        fragment.listView = new ListView(RuntimeEnvironment.getApplication());
        Field counter = MenuReorderFragment.class.getDeclaredField("flagIndex");
        counter.setAccessible(true);
        // flagIndex is static (set with a null target), so its value is shared by every instance
        // and survives into later tests unless reset. Here it is 1 while the animation runs and 0
        // once the load comes.
        counter.setInt(null, 1);
        fragment.onAnimationStart(null);
        fragment.onAnimationEnd(null);
        counter.setInt(null, 0);
        MatrixCursor accounts = new MatrixCursor(new String[] {"_id"});
        // A fresh Loader is enough, since the test only checks where the cursor ends up.
        fragment.onLoadFinished(new Loader<>(RuntimeEnvironment.getApplication()), accounts);
        Field pending = MenuReorderFragment.class.getDeclaredField("pendingCursor");
        pending.setAccessible(true);
        // A null pendingCursor shows the cursor went to the list instead of being held for a later
        // animation end.
        assertNull(pending.get(fragment));
        accounts.close();
    }
}
