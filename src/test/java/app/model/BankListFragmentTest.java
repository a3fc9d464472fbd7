package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.MatrixCursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The list of banks to link an account at, which the settings hub opens (the account settings' row that
 * asks for it is set up after a hidden class lookup, where that screen stops). The list decodes the broadcast actions
 * it listens for from a table the code keeps empty, so it stops in onCreate; the loaded bank rows are shown by the
 * same fragment. A chosen bank asks for consent, then opens the bank's authorisation URL.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class BankListFragmentTest {

    // The settings hub opens the bank list for "add an account" of its account settings.
    private static BankListFragment open(AccountActions hub) {
        hub.openAddPsd2Account();
        try {
            hub.getSupportFragmentManager().executePendingTransactions();
            fail();
        } catch (ArrayIndexOutOfBoundsException e) {
            // BankListFragment.read(Bundle) decodes its broadcast actions from an empty table
        }
        return (BankListFragment) hub.getCurrentFragment();
    }

    private static AccountActions hub() throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        ChatSettings settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        DynamicFeatureManager features = new DynamicFeatureManager(app, settings);
        TestSessions.install((proxy, method, args) -> method.getName().equals("getTransitioning") ? features
                : method.getName().endsWith("Settings") ? settings : null);
        return Robolectric.buildActivity(AccountActions.class).create().start().get();
    }

    @Test
    public void loadedBanksFillTheListAndNoBanksShowTheFailureText() throws Exception {
        AccountActions host = hub();
        BankListFragment fragment = open(host);
        View view = host.getLayoutInflater().inflate(R.layout.fragment_bank_list, null);
        fragment.IconCompatParcelizer(view, null);
        TextView text = view.findViewById(R.id.recyclerview_loadingProgressText);
        RecyclerView list = view.findViewById(R.id.recyclerView);

        MatrixCursor banks = new MatrixCursor(UriFactory.Psd2Banks.PROJECTION);
        banks.addRow(new Object[] {1, "Bank A", "BANKNL2A", "https://a.example/authorize?state=s1", "a"});
        banks.addRow(new Object[] {2, "Bank B", "BANKNL2B", "https://b.example/authorize?state=s2", "b"});
        fragment.onLoadFinished(null, banks);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 720, list.getMeasuredHeight());
        assertEquals(2, list.getChildCount());
        assertEquals("Bank B", ((TextView) list.getChildAt(1).findViewById(R.id.view_mainText)).getText().toString());
        assertEquals(View.GONE, text.getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.recyclerview_loadingProgress).getVisibility());

        fragment.onLoadFinished(null, new MatrixCursor(UriFactory.Psd2Banks.PROJECTION));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals("Door een technische storing kunnen we geen banken tonen. Probeer het later nog een keer.",
                text.getText().toString());
    }

    @Test
    public void aChosenBankAsksForConsentThenOpensItsAuthorisationUrl() throws Exception {
        AccountActions hub = hub();
        hub.onStateChanged("https://a.example/authorize?state=s1");
        hub.getSupportFragmentManager().executePendingTransactions();
        // the privacy statement, opened over the consent and closed again, leaves its button working
        hub.getCurrentFragment().getView().findViewById(R.id.view_psd2_permission_privacy).performClick();
        hub.getSupportFragmentManager().executePendingTransactions();
        hub.onBackPressed();
        hub.getCurrentFragment().getView().findViewById(R.id.view_psd2_permission_accept_button).performClick();
        Intent browser = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://a.example/authorize?state=s1", browser.getDataString());
    }
}
