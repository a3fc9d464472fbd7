package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 3.2: the search screen opens on the name page with the name it was given, and that page asks the session
 * to search the account's transactions for it. The host stands in for TransactionsActivity (its action bar holds
 * the search field), the session for the one the app's service hands over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class TransactionSearchTest {

    public static class Host extends AppBaseActivity implements SearchFragment.TabCallbacks,
            TransactionListFragment2.TransactionListener {
        String searchedName;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(android.R.style.Theme_Material_Light);
            super.onCreate(savedInstanceState);
        }

        public void onSearchCancelled() { }
        public void onTransactionSelected(int position, int accountId, boolean hasMore) { }
        public void onSearchChanged(String searchText) { }
        public void onAmountFilterChanged(String name, String description, BigDecimal min, BigDecimal max) {
            searchedName = name;
        }
    }

    @Test
    public void namePageSearchesForTheGivenName() throws Exception {
        Bundle[] sent = new Bundle[1];
        TestSessions.install((proxy, method, args) -> {
            if (method.getName().equals("search")) {
                sent[0] = (Bundle) args[0];
            }
            return null;
        });

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.showFragment(SearchFragment.newInstance(7, "bakker"));
        host.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();

        assertEquals("bakker", host.searchedName);
        assertNotNull(sent[0]);
        assertTrue(sent[0].toString().contains("bakker"));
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
