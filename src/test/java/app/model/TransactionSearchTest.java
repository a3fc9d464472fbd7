package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import nl.snsbank.snsbankieren.R;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A similar-transactions request that the transaction screen hands back opens the search for that account
 * on the name page with that name, over the account's tabs. Its pages are laid out with the screen, where the
 * transactions tab under them first stops at its hidden actions (TransactionsActivityTest); a search's next page
 * asks the session for the bounds that are set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class TransactionSearchTest {

    @Test
    public void similarTransactionsOpenTheSearchForTheName() throws Exception {
        MarketingApplication app = TestSessions.install((proxy, method, args) -> null);

        Intent start = new Intent(app, TransactionsActivity.class).putExtra("EXTRA_ACCOUNT_REF", 7);
        ActivityController<TransactionsActivity> controller =
                Robolectric.buildActivity(TransactionsActivity.class, start).create().start();
        controller.get().onActivityResult(0, Activity.RESULT_OK, new Intent()
                .putExtra("SIMILAR_TRANSACTIONS_ACCOUNT_REF", 7).putExtra("SIMILAR_TRANSACTIONS_SEARCH_NAME", "bakker"));
        controller.resume();
        controller.get().getSupportFragmentManager().executePendingTransactions();

        Fragment search = controller.get().getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_SEARCH_TRANSACTIONS");
        assertEquals(7, search.requireArguments().getInt("EXTRA_ACCOUNT_REF"));
        assertEquals("bakker", search.requireArguments().getString("EXTRA_INITIAL_NAME_SEARCH"));
        assertNotNull(search.requireView().findViewById(R.id.fragment_transactions_search_viewPager));
        // The amount page's button that opens the second amount (a range) has its word.
        Fragment amount = (Fragment) AmountRangeSearchFragment.newInstance(7);
        controller.get().getSupportFragmentManager().beginTransaction().add(amount, null).commitNow();
        ((AmountRangeSearchFragment) amount).setPosition(1);
        android.widget.Button range = controller.get().getActionBar().getCustomView().findViewById(R.id.view_search_value_divider);
        assertEquals("Tot en met", range.getText().toString());
        // The amount field stands in the bar (the bar shows its custom view) and says what goes in it.
        assertEquals("Zoek op bedrag", ((android.widget.EditText) controller.get().getWindow().getDecorView()
                .findViewById(R.id.view_search_value_from)).getHint().toString());
    }

    @Test
    public void nextPageOfASearchSendsOnlyTheBoundsThatAreSet() {
        Bundle[] sent = new Bundle[1];
        ToolbarCallbacks session = (ToolbarCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ToolbarCallbacks.class}, (proxy, method, args) -> {
                    if (method.getName().equals("search")) {
                        sent[0] = (Bundle) args[0];
                    }
                    return null;
                });
        SearchFragment.populateEvent(session, 7, "bakker", null, new BigDecimal("10.50"), null);
        // Account, name, description (even when null) and the lower bound, kept as its text.
        assertEquals(4, sent[0].size());
        assertTrue(sent[0].toString().contains("10.50"));
    }
}
