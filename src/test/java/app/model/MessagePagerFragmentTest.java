/*
 * Opens the message pager from MessagesActivity by selecting position 1 of the inbox, supplies its
 * loader result by hand and checks the page count and current item. Each page fragment is then
 * created from the adapter and shown alone in the activity, so the test can read the URL its
 * WebView loaded and try a link in it. The session proxy returns the prepared settings for
 * getSettings and null otherwise.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.MatrixCursor;
import android.webkit.WebView;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A tapped message opens the pager at it, one page per message of the folder, each page loading
 * its message's address (its UUID under the messages address); its links open the browser. The pager's onResume
 * stops at its hidden action table.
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
        // Selecting item 1 of the inbox should open the pager at that position.
        host.onItemSelected(1, false, FolderType.INBOX);
        try {
            host.getSupportFragmentManager().executePendingTransactions();
            fail("the receiver's actions are hidden");
        } catch (ArrayIndexOutOfBoundsException expected) {
            // The frame above the throw is setDropDownBackgroundResource; the pager fragment is
            // still added before the exception, so it can be fetched next.
            assertEquals("setDropDownBackgroundResource", expected.getStackTrace()[1].getMethodName());
        }
        MessagePagerFragment pager = (MessagePagerFragment) host.getSupportFragmentManager().findFragmentById(host.getContainerId());
        MatrixCursor messages = new MatrixCursor(new String[] {"_id", "uuid"});
        messages.addRow(new Object[] {1, "a"});
        messages.addRow(new Object[] {2, "0f3c-11"});
        messages.addRow(new Object[] {3, "c"});
        // Passes three rows to onLoadFinished as if loader 0 had finished; the pager should then
        // hold three pages and stay at item 1.
        pager.onLoadFinished(pager.getLoaderManager().getLoader(0), messages);
        ViewPager2 view = pager.getView().findViewById(nl.snsbank.snsbankieren.R.id.fragment_messagepager_viewPager);
        assertEquals(3, view.getAdapter().getItemCount());
        assertEquals(1, view.getCurrentItem());

        // (the stopped pager lays out no pages: its adapter's pages are shown on their own)
        String[] uuids = {"a", "0f3c-11"};
        WebView web = null;
        // Walks positions 1 then 0, showing each page fragment on its own since the pager lays out
        // no pages itself.
        for (int position = 1; position >= 0; position--) {
            host.showFragment(((UuidCursorAdapter) view.getAdapter()).createFragment(position));
            host.getSupportFragmentManager().executePendingTransactions();
            web = (WebView) host.getCurrentFragment().requireView();
            // The expected URL is the string resource followed by the row's uuid, so position 1
            // gives the resource text plus 0f3c-11.
            assertEquals(host.getString(2131887870) + uuids[position], shadowOf(web).getLastLoadedUrl());
        }
        // A true result means the WebView does not load the link itself; the next started activity
        // carries it as its data instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/"));
        assertEquals("https://elsewhere.example/", shadowOf(host).getNextStartedActivity().getDataString());
    }
}
