package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import nl.snsbank.snsbankieren.R;

/**
 * A transaction's category is changed by picking a category, then a subcategory, then the similar
 * transactions that get it too. The session stands in for the one the app's service hands over. The screen's
 * broadcast actions are hidden, so resuming it stops there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class CategorizeTransactionTest {

    @Test
    public void categoryThenSubcategoryThenSimilarTransactions() throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        List<String> calls = new ArrayList<>();
        TestSessions.install((proxy, method, args) -> {
            calls.add(method.getName());
            return null;
        });

        Uri transaction = Uri.parse("content://" + DataProvider.getAuthority()
                + "/account/3/category/4/subcategory/41/transaction/900");
        Intent intent = new Intent(app, TransactionActivity.class)
                .putExtra("EXTRA_TRANSACTION_URI", transaction)
                .putExtra("EXTRA_TRANSACTION_DESCRIPTION", "Huur december");
        ActivityController<TransactionActivity> controller = Robolectric.buildActivity(TransactionActivity.class, intent)
                .create().start();
        TransactionActivity activity = controller.get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        fragments.executePendingTransactions();
        assertTrue(fragments.findFragmentByTag("CATEGORIES") instanceof CategoriesFragment);

        activity.onSubcategorySelected(4, "Wonen", AccountIconResolver.getCategoryIcon("wonen"));
        fragments.executePendingTransactions();
        assertTrue(activity.getCurrentFragment() instanceof ChooseSubcategoryFragment);
        // Outside a dialog the subcategory step has no back button of its own (it would do nothing).
        assertEquals(View.GONE, activity.getCurrentFragment().getView().findViewById(R.id.up).getVisibility());

        activity.onCategorySelected(42, "Huur");
        fragments.executePendingTransactions();
        assertTrue(activity.getCurrentFragment() instanceof CategorizeTransactionsFragment);
        // The similar transactions are asked of the session for the chosen transaction.
        assertEquals("load", calls.get(calls.size() - 1));

        // The list's heading holds only its label; the switch row above the list is the user's to turn off.
        View page = activity.getCurrentFragment().getView();
        ListView list = page.findViewById(android.R.id.list);
        assertEquals(1, ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildCount());
        page.findViewById(R.id.fragment_categorize_transactions_row).performClick();
        assertThrows(StringIndexOutOfBoundsException.class,
                () -> page.findViewById(R.id.fragment_categorize_transactions_continue_button).performClick());
        assertFalse(TransactionActivity.isContentView(activity));

        // The receiver's filter actions are decoded from the empty table.
        assertThrows(ArrayIndexOutOfBoundsException.class, controller::resume);
    }
}
