package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.database.MatrixCursor;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 11.1: the message pager shows one page per message of the folder and opens at the tapped one.
 * The host stands in for MessagesActivity, which is missing; onResume stops at the hidden action table.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class MessagePagerFragmentTest {

    public static class Host extends AppBaseActivity implements MessagePagerFragment.ActionBar {
        public void read(int position) { }
    }

    @Test
    public void opensAtTappedMessage() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        MessagePagerFragment pager = MessagePagerFragment.IconCompatParcelizer(1, false, FolderType.INBOX);
        host.showFragment(pager);
        try {
            host.getSupportFragmentManager().executePendingTransactions();
            fail("the receiver's actions are hidden");
        } catch (ArrayIndexOutOfBoundsException expected) {
            assertEquals("setDropDownBackgroundResource", expected.getStackTrace()[1].getMethodName());
        }
        MatrixCursor messages = new MatrixCursor(new String[] {"_id", "uuid"});
        messages.addRow(new Object[] {1, "a"});
        messages.addRow(new Object[] {2, "b"});
        messages.addRow(new Object[] {3, "c"});
        pager.onLoadFinished(pager.getLoaderManager().getLoader(0), messages);
        ViewPager2 view = pager.getView().findViewById(nl.snsbank.snsbankieren.R.id.fragment_messagepager_viewPager);
        assertEquals(3, view.getAdapter().getItemCount());
        assertEquals(1, view.getCurrentItem());
    }
}
