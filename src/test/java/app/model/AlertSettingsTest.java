package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.view.View;
import android.widget.EditText;

import androidx.loader.content.Loader;

import java.util.ArrayList;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Alerts: the settings hub's alert screen shows the alert switch as stored for the account; switching it
 * stops at the hidden class of the alert store, as the first commit's lookup does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class AlertSettingsTest {

    private SettingRowView open(boolean stored) throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        ChatSettings settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        if (stored) {
            settings.delegate.setIcon(settings.getAlias(false), true);
        }
        DynamicFeatureManager features = new DynamicFeatureManager(app, settings);
        TestSessions.install((proxy, method, args) -> method.getName().equals("getTransitioning") ? features
                : method.getName().endsWith("Settings") ? settings : null);

        AccountActions hub = Robolectric.buildActivity(AccountActions.class).create().start().get();
        hub.openAlertSettings();
        hub.getSupportFragmentManager().executePendingTransactions();
        return hub.getCurrentFragment().getView().findViewById(R.id.alert_row);
    }

    /** The hub with a new alert opened from its alert settings. */
    private AccountActions newAlert() throws Exception {
        AccountActions hub = (AccountActions) open(false).getContext();
        hub.onAddSelected();
        hub.getSupportFragmentManager().executePendingTransactions();
        return hub;
    }

    @Test
    public void theSwitchShowsTheStoredAlertSettingAndStopsAtTheHiddenStore() throws Exception {
        assertFalse(open(false).switchView.isChecked());
        assertEquals(View.VISIBLE, open(false).switchView.getVisibility());
        SettingRowView row = open(true);
        assertTrue(row.switchView.isChecked());
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> row.switchView.performClick());
    }

    // A new alert's balance page holds the balance fields only (it showed a dead copy of the transaction page's),
    // and no 'Verwijderen'.
    @Test
    public void theBalancePageHoldsOnlyItsOwnFields() throws Exception {
        AccountActions hub = newAlert();
        SecureRandomSpi pager = hub.findViewById(R.id.tabviewpager);
        View page = (View) pager.getAdapter().instantiateItem(pager, 0);
        assertNull(page.findViewById(R.id.view_alert_transaction_save));
        // nothing to delete yet: only a stored alert shows 'Verwijderen'
        assertEquals(View.GONE, page.findViewById(R.id.view_alert_balance_delete).getVisibility());
    }

    // The alert pages name their fields (they were bare lines): each balance amount by its bound, the low amount
    // being the lower, and the transaction page's account number.
    @Test
    public void theAlertPagesNameTheirFields() throws Exception {
        SecureRandomSpi pager = newAlert().findViewById(R.id.tabviewpager);
        ArrayList<View> labels = new ArrayList<>();
        ((View) pager.getAdapter().instantiateItem(pager, 0)).findViewsWithText(labels, "saldo lager is dan", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(R.id.view_alert_balance_min_amount_editText, labels.get(0).getLabelFor());
        View page = (View) pager.getAdapter().instantiateItem(pager, 1);
        assertEquals("Vanaf rekeningnummer", ((EditText) page.findViewById(R.id.view_alert_transaction_account_editText)).getHint().toString());
    }

    // The new alert's bar names it (it said 'Rekening').
    @Test
    public void aNewAlertIsTitledAsOne() throws Exception {
        AccountActions hub = newAlert();
        assertEquals("Melding toevoegen", hub.getTitle().toString());
    }

    // A screen reader names the alert's tabs as tabs (it announced 'Terug naar Saldomeldingen', as if going back).
    @Test
    public void theAlertTabsAreAnnouncedAsTabs() throws Exception {
        AccountActions hub = newAlert();
        ArrayList<View> tabs = new ArrayList<>();
        hub.findViewById(android.R.id.tabhost).findViewsWithText(tabs, "Tabblad Saldomeldingen", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, tabs.size());
    }

    // Each alert tab is a tab of its own in a row (the labels lay on top of each other) and a tap selects it; the page
    // switch that the fragment's resume hooks up stops earlier, at the hub's hidden action names.
    @Test
    public void aTapOnEachAlertTabSelectsIt() throws Exception {
        android.widget.TabHost tabs = newAlert().findViewById(android.R.id.tabhost);
        tabs.getTabWidget().getChildTabViewAt(1).performClick();
        assertEquals("TRANSACTION_TAB", tabs.getCurrentTabTag());
        tabs.getTabWidget().getChildTabViewAt(0).performClick();
        assertEquals("BALANCE_TAB", tabs.getCurrentTabTag());
    }

    // Pausing takes the tab screen's page listener off the pager again (it added a null), so a second resume leaves one
    // listener, not two that each toast and announce the page. The hub itself stops resuming at its hidden action
    // names, so the screen's own resume and pause are called here.
    @Test
    public void aScreenResumedTwiceListensToThePagerOnce() throws Exception {
        AccountActions hub = newAlert();
        AccountTabsFragment tabs = (AccountTabsFragment) hub.getCurrentFragment();
        tabs.onResume();
        tabs.onPause();
        tabs.onResume();
        SecureRandomSpi pager = hub.findViewById(R.id.tabviewpager);
        assertEquals(1, pager.setExpandedFormat.size());
        assertNotNull(pager.setExpandedFormat.get(0));
    }

    // The account list arrives and is reset before the address list arrives (it threw on the missing address adapter).
    @Test
    public void aListResetBeforeTheOtherArrivesIsDropped() throws Exception {
        AccountActions hub = newAlert();
        AccountTabsFragment tabs = (AccountTabsFragment) hub.getCurrentFragment();
        Loader<Cursor> accounts = tabs.getLoaderManager().getLoader(0);
        accounts.deliverResult(hub.getContentResolver().query(UriFactory.Accounts.getUri(), null, null, null, null));
        tabs.getLoaderManager().destroyLoader(0);
        SecureRandomSpi pager = hub.findViewById(R.id.tabviewpager);
        View page = (View) pager.getAdapter().instantiateItem(pager, 0);
        android.widget.Spinner spinner = page.findViewById(R.id.view_alert_balance_account_spinner);
        assertNull(((AccountSimpleAdapter) spinner.getAdapter()).getCursor());
    }

    // Swiping to the transaction page carries the account chosen on the balance page (it took the row that the list bound last).
    @Test
    public void theTransactionPageTakesTheChosenAccount() throws Exception {
        AccountActions hub = newAlert();
        AccountTabsFragment tabs = (AccountTabsFragment) hub.getCurrentFragment();
        MatrixCursor accounts = new MatrixCursor(new String[] {"_id", "alias", "accountNumber"});
        accounts.addRow(new Object[] {1, "Betaalrekening", "NL01"});
        accounts.addRow(new Object[] {2, "Spaarrekening", "NL02"});
        accounts.addRow(new Object[] {3, "Beleggen", "NL03"});
        tabs.getLoaderManager().<Cursor>getLoader(0).deliverResult(accounts);
        tabs.onResume();
        SecureRandomSpi pager = hub.findViewById(R.id.tabviewpager);
        android.widget.Spinner balance = ((View) pager.getAdapter().instantiateItem(pager, 0)).findViewById(R.id.view_alert_balance_account_spinner);
        android.widget.Spinner transaction = ((View) pager.getAdapter().instantiateItem(pager, 1)).findViewById(R.id.view_alert_transaction_account_spinner);
        balance.setSelection(1);
        // Laying the spinner out binds its rows, the last one last.
        balance.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST), 0);
        pager.setCurrentItem(1);
        assertEquals(1, transaction.getSelectedItemPosition());
    }
}
