package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The insight pager stands at this month of 13, its month pages take the transactions screen as their
 * callbacks, and a picked category opens the category's insight. A month page stops at its hidden date-change
 * action. In the running app the tab is unreached: nothing sets its switch (EXTRA_SHOW_INSIGHT; the dashboard that
 * starts the screen is missing) and the transactions tab beside it stops at its hidden reload actions, so the
 * pager is shown on the screen directly.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class InsightTabTest {

    @Test
    public void monthPagesReportToTheTransactionsScreen() throws Exception {
        MarketingApplication app = TestSessions.install((proxy, method, args) -> null);
        Intent intent = new Intent(app, TransactionsActivity.class).putExtra("EXTRA_ACCOUNT_REF", 3);
        ActivityController<TransactionsActivity> controller = Robolectric.buildActivity(TransactionsActivity.class, intent).create();
        TransactionsActivity activity = controller.get();
        InsightPagerFragment insight = InsightPagerFragment.newInstance(3, 0);
        activity.showFragment(insight, "INSIGHT_TAB");
        try {
            controller.start().resume().visible();
            shadowOf(Looper.getMainLooper()).idle();
            fail("a month page's date-change action is a hidden string");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
        // The month pager stands at this month, and its page took the screen as its callbacks before it stopped.
        ViewPager months = insight.getView().findViewById(nl.snsbank.snsbankieren.R.id.fragment_insightpager_viewPager);
        assertEquals(13, months.getAdapter().getCount());
        assertEquals(12, months.getCurrentItem());
        Fragment page = insight.getChildFragmentManager().getFragments().get(0);
        assertTrue(page instanceof SpendingCategoryFragment);
        assertSame(activity, page.getContext());

        activity.onCategorySelected(3, -1, 7, "Wonen");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1000, started.requestCode);
        assertEquals(SpendingInsightActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(-1, started.intent.getIntExtra("EXTRA_DELTA", 0));
    }
}
