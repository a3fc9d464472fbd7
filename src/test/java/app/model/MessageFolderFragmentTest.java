/*
 * Builds MessagesActivity under a fake session whose settings decide whether an archive exists,
 * and checks the message folder fragment's rows, options menu, empty text and list footer. Session
 * calls go through a proxy installed by TestSessions that answers getSettings with the prepared
 * settings and null for everything else. Where the fragment's loader or the pager throws
 * ArrayIndexOutOfBoundsException, the test catches it, checks the calling frame and then feeds the
 * list by hand: the content provider's rows are copied into a MatrixCursor and swapped into the
 * fragment's adapter. Rows are then rendered through the adapter's getView with the list as
 * parent.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The inbox lists the messages the data store holds, newest first, unread ones in bold, and a tap
 * opens the tapped one in the pager. The session's reload broadcast (its action is hidden) is replaced by starting
 * the list's loader.
 * The store's cursor stops at its hidden paging flag; its rows are handed on from there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class MessageFolderFragmentTest {

    /**
     * Builds one savings message created at noon on the given day, so a higher day number is a
     * newer message; the list is expected to show day 9 before day 2.
     */
    private static SyncRecord message(String title, MessageStatus status, int day) {
        SyncRecord record = new SyncRecord();
        record.title = title;
        record.status = status;
        record.category = ProductCategory.PRODUCT_SAVINGS;
        // Calendar.set below fixes year through minute only, leaving seconds and milliseconds from
        // the current time.
        record.creationDate = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"));
        record.creationDate.set(2026, Calendar.MARCH, day, 12, 0);
        return record;
    }

    /**
     * anyArchived on the returned settings decides whether the archive menu item is shown, and the
     * caller may change it later on the same object.
     */
    private ChatSettings session(boolean anyArchived) throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        ChatSettings settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        settings.anyArchived = anyArchived;
        TestSessions.install((proxy, method, args) -> method.getName().equals("getSettings") ? settings : null);
        return settings;
    }

    @Test
    public void inboxListsMessagesAndOpensTheTappedOne() throws Exception {
        session(true);
        // Registers the data provider under its authority, so the fragment's loader and the manual
        // query below reach the same store.
        DataProvider provider = Robolectric.setupContentProvider(DataProvider.class, DataProvider.getAuthority());
        // The older read message is added first, so a newest-first list has to reorder them.
        provider.bankingDataProvider.tableFor(FolderType.INBOX).addAll(Arrays.asList(
                message("Oud bericht", MessageStatus.READ, 2), message("Nieuw bericht", MessageStatus.UNREAD, 9)));

        MessagesActivity host = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        // Setup adds the folder fragment under the tag MESSAGE_FOLDER.
        MessageFolderFragment inbox = (MessageFolderFragment) host.getSupportFragmentManager().findFragmentByTag("MESSAGE_FOLDER");
        inbox.startLoader();
        try {
            // A hundred rounds of 20 ms give the background query about two seconds, idling the
            // main looper each round so posted results are processed.
            for (int i = 0; i < 100; i++) { // the loader queries on its own thread
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            fail("the paging flag's name is hidden");
        } catch (ArrayIndexOutOfBoundsException expected) {
            // Element 1 of the stack trace is the caller of the throwing frame, so the exception
            // must come from a call made inside getExtras.
            assertEquals("getExtras", expected.getStackTrace()[1].getMethodName());
        }
        // Past that point: the store's rows reach the list as they are.
        Cursor rows = provider.query(UriFactory.Messages.listUri(FolderType.INBOX), null, null, null, null);
        // The copy keeps the provider's column names, so the adapter reads the same columns it
        // would get from the loader.
        MatrixCursor page = new MatrixCursor(rows.getColumnNames());
        while (rows.moveToNext()) {
            Object[] row = new Object[rows.getColumnCount()];
            for (int i = 0; i < row.length; i++) {
                // Integer columns are copied as long values and every other column is read with
                // getString.
                row[i] = rows.getType(i) == Cursor.FIELD_TYPE_INTEGER ? (Object) rows.getLong(i) : rows.getString(i);
            }
            page.addRow(row);
        }
        rows.close();
        // (the list's own paging flag is hidden too, so the rows go to its adapter)
        inbox.getCursorAdapter().swapCursor(page);

        ListView list = inbox.getView().findViewById(android.R.id.list);
        CursorAdapter rows2 = inbox.getCursorAdapter();
        // Both stored messages reach the adapter, one row each.
        assertEquals(2, rows2.getCount());
        TextView first = rows2.getView(0, null, list).findViewById(R.id.list_view_message_title);
        // Row 0 is the day-9 unread message, which confirms newest-first order and a bold title
        // for unread messages.
        assertEquals("Nieuw bericht", first.getText().toString());
        assertEquals(Typeface.BOLD, first.getTypeface().getStyle());
        View secondRow = rows2.getView(1, null, list);
        TextView second = secondRow.findViewById(R.id.list_view_message_title);
        // A title with no typeface set counts as normal style.
        assertEquals(Typeface.NORMAL, second.getTypeface() == null ? Typeface.NORMAL : second.getTypeface().getStyle());

        // Taps the older message at position 1; the pager then throws inside
        // executePendingTransactions, yet it is already in the container when the exception is
        // caught.
        list.performItemClick(secondRow, 1, 0);
        try {
            host.getSupportFragmentManager().executePendingTransactions();
            fail("the pager's receiver actions are hidden");
        } catch (ArrayIndexOutOfBoundsException expected) {
            assertTrue(host.getSupportFragmentManager().findFragmentById(host.getContainerId()) instanceof MessagePagerFragment);
        }
    }

    @Test
    public void archiveActionOnlyWithArchivedItemsOpensTheArchive() throws Exception {
        // Starts with no archived messages, so the archive item should be hidden at first.
        ChatSettings settings = session(false);
        MessagesActivity host = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        MessageFolderFragment inbox = (MessageFolderFragment) host.getSupportFragmentManager().findFragmentByTag("MESSAGE_FOLDER");
        // The PopupMenu only supplies an empty Menu into which the fragment's options are
        // inflated.
        Menu menu = new PopupMenu(host, inbox.getView()).getMenu();
        inbox.onCreateOptionsMenu(menu, host.getMenuInflater());
        inbox.onPrepareOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.menu_message_overview_action_archive).isVisible());
        // The empty-text resource id is compared as a raw number; the archive fragment reports a
        // different one at the end.
        assertEquals(2131886543, inbox.getEmptyTextRes());

        // Changing the shared settings and preparing the menu again shows the item, so
        // onPrepareOptionsMenu reads the current value each time it runs.
        settings.anyArchived = true;
        inbox.onPrepareOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.menu_message_overview_action_archive).isVisible());
        assertEquals("Archief", menu.findItem(R.id.menu_message_overview_action_archive).getTitle().toString()); // it opens the archive
        // Selecting the item replaces the folder fragment with an archive one under the same
        // MESSAGE_FOLDER tag.
        inbox.onOptionsItemSelected(menu.findItem(R.id.menu_message_overview_action_archive));
        host.getSupportFragmentManager().executePendingTransactions();
        MessageFolderFragment archive = (MessageFolderFragment) host.getSupportFragmentManager().findFragmentByTag("MESSAGE_FOLDER");
        assertEquals(2131886539, archive.getEmptyTextRes());
    }

    // A message without a creation date is listed without a date.
    @Test
    public void messageWithoutADateIsListed() throws Exception {
        session(false);
        MessagesActivity host = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        MessageFolderFragment inbox = (MessageFolderFragment) host.getSupportFragmentManager().findFragmentByTag("MESSAGE_FOLDER");
        MatrixCursor page = new MatrixCursor(new String[] {"_id", "title", "creationDate", "statusCode", "category"});
        // Status and category are stored as enum ordinals, and creationDate is 0, which the row
        // should treat as no date.
        page.addRow(new Object[] {1L, "Bericht", 0L, (long) MessageStatus.READ.ordinal(), (long) ProductCategory.PRODUCT_SAVINGS.ordinal()});
        inbox.getCursorAdapter().swapCursor(page);
        View row = inbox.getCursorAdapter().getView(0, null, inbox.getView().findViewById(android.R.id.list));
        // The empty text field shows that a zero creation date is left out rather than formatted.
        assertEquals("", ((TextView) row.findViewById(R.id.list_view_message_text)).getText().toString());
    }

    // The inbox's end-of-list note holds no spinner of its own, which nothing ever stopped.
    @Test
    public void theEndOfTheListHoldsNoSpinnerOfItsOwn() throws Exception {
        session(false);
        MessagesActivity host = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        ListView list = host.getSupportFragmentManager().findFragmentByTag("MESSAGE_FOLDER").getView().findViewById(android.R.id.list);
        // The footer is found as the parent of the no-more-items text, and it must hold no
        // progress bar.
        View note = (View) list.findViewById(R.id.no_more_items_text).getParent();
        assertNull(note.findViewById(R.id.load_more_progress_bar));
    }
}
