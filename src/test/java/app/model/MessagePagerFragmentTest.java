package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.database.MatrixCursor;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Jobs 11.1 and 7.5: a tapped message opens the pager at it, one page per message of the folder, each page headed
 * with its message's UUID. The pager's onResume stops at its hidden action table.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class MessagePagerFragmentTest {

    @Test
    public void opensAtTappedMessage() throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        ChatSettings settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        TestSessions.install((proxy, method, args) -> method.getName().equals("getSettings") ? settings : null);
        MessagesActivity host = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        host.onItemSelected(1, false, FolderType.INBOX);
        try {
            host.getSupportFragmentManager().executePendingTransactions();
            fail("the receiver's actions are hidden");
        } catch (ArrayIndexOutOfBoundsException expected) {
            assertEquals("setDropDownBackgroundResource", expected.getStackTrace()[1].getMethodName());
        }
        MessagePagerFragment pager = (MessagePagerFragment) host.getSupportFragmentManager().findFragmentById(host.getContainerId());
        MatrixCursor messages = new MatrixCursor(new String[] {"_id", "uuid"});
        messages.addRow(new Object[] {1, "a"});
        messages.addRow(new Object[] {2, "0f3c-11"});
        messages.addRow(new Object[] {3, "c"});
        pager.onLoadFinished(pager.getLoaderManager().getLoader(0), messages);
        ViewPager2 view = pager.getView().findViewById(nl.snsbank.snsbankieren.R.id.fragment_messagepager_viewPager);
        assertEquals(3, view.getAdapter().getItemCount());
        assertEquals(1, view.getCurrentItem());

        // (the stopped pager lays out no pages: its adapter's page is shown on its own)
        UuidFragment page = (UuidFragment) ((UuidCursorAdapter) view.getAdapter()).createFragment(1);
        host.showFragment(page);
        host.getSupportFragmentManager().executePendingTransactions();
        TextView header = (TextView) ((ViewGroup) ((ViewGroup) page.getView()).getChildAt(0)).getChildAt(0);
        assertEquals(host.getString(2131887870) + "0f3c-11", header.getText().toString());
    }
}
