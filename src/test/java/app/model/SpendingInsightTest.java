package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.MatrixCursor;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import nl.snsbank.snsbankieren.R;

/**
 * The spending insight of a month shows the graph over the list of the category's spendings; back
 * hands the month to the screen that opened it. The graph's broadcast action is hidden, so starting stops there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class SpendingInsightTest {

    @Test
    public void graphOverCategoryListAndBackReturnsTheMonth() throws Exception {
        MarketingApplication app = TestSessions.install((proxy, method, args) -> null);

        Intent intent = new Intent(app, SpendingInsightActivity.class)
                .putExtra("EXTRA_ACCOUNT_REF", 3)
                .putExtra("EXTRA_CATEGORY_ID", 0)
                .putExtra("EXTRA_DELTA", -2)
                .putExtra("EXTRA_CATEGORY_NAME", "Uitgaven");
        ActivityController<SpendingInsightActivity> controller =
                Robolectric.buildActivity(SpendingInsightActivity.class, intent).create();
        SpendingInsightActivity activity = controller.get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        fragments.executePendingTransactions();

        assertEquals("Uitgaven", activity.getTitle().toString());
        assertTrue(fragments.findFragmentById(R.id.content_graph) instanceof PeriodicGraphFragment);
        assertTrue(fragments.findFragmentById(R.id.content_left) instanceof SuccessFragment);
        // The graph's broadcast action is hidden, so starting the screen stops there.
        assertThrows(ArrayIndexOutOfBoundsException.class, controller::start);
        assertEquals("Transacties", activity.getTitle().toString());
        assertEquals("Vorige maand", activity.findViewById(R.id.fragment_graph_previous_month_button).getContentDescription());
        // 'Gelukt' waits for the month's last transaction to get a category (it stood there on opening).
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.succes_header).getVisibility());
        // Once every transaction of the month has a category, the list says so.
        SuccessFragment list = (SuccessFragment) fragments.findFragmentById(R.id.content_left);
        MatrixCursor rows = new MatrixCursor(new String[] {"_id"});
        rows.addRow(new Object[] {1});
        list.onDataLoaded(rows);
        list.onDataLoaded(new MatrixCursor(new String[] {"_id"}));
        assertEquals("Gelukt", ((TextView) activity.findViewById(R.id.succes_header)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.progress_bar_text)).getText().toString().startsWith("Alle transacties"));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(10, shadowOf(activity).getResultIntent().getIntExtra("EXTRA_LAST_MONTH_REQUEST", 0));
    }
}
