/*
 * Exercises SessionProvider through the ContentResolver. The paths are /session for all sessions,
 * /session/<id> for one session and /session/<id>/call for its calls. setUp creates the provider
 * afresh before each test. The tests cover insert, query, a scoped update, a delete that also
 * removes a session's calls, and URIs that match nothing. The last test has the tracker's sink
 * throw before any row is stored.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Page and session tracking: rows go in and come out through the ContentResolver on the provider's
 * authority. The tracker's sink stores each value encrypted by a class whose name is hidden, so it stops there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionProviderTest {
    private ContentResolver resolver;
    private Uri sessions;

    @Before
    public void setUp() {
        // The provider is registered under this authority string, and resolver calls reach it only
        // if SessionProvider.getAuthority() names the same one.
        Robolectric.setupContentProvider(SessionProvider.class, "com.example.app.omniture");
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        sessions = Uri.parse("content://" + SessionProvider.getAuthority() + "/session");
    }

    @Test
    public void sessionAndItsCallsAreStoredAndRead() {
        ContentValues session = new ContentValues();
        session.put("SESSIONID", "s1");
        Uri sessionUri = resolver.insert(sessions, session);
        // The id is the last segment of the returned URI; for example, ".../session/1" gives 1.
        long id = Long.parseLong(sessionUri.getLastPathSegment());

        ContentValues call = new ContentValues();
        call.put("PAGENAME", "overview");
        call.put("_ID_SESSION", 999); // the id in the path wins
        resolver.insert(Uri.withAppendedPath(sessionUri, "call"), call);
        // An empty ContentValues still makes a row, so two calls are counted below.
        resolver.insert(Uri.withAppendedPath(sessionUri, "call"), new ContentValues());

        try (Cursor c = resolver.query(sessionUri, null, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("s1", c.getString(c.getColumnIndexOrThrow("SESSIONID")));
        }
        // Sorting on _id puts the first insert, "overview", first.
        try (Cursor c = resolver.query(Uri.withAppendedPath(sessionUri, "call"), null, null, null, "_id")) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals("overview", c.getString(c.getColumnIndexOrThrow("PAGENAME")));
            // The stored session id equals the path id, not the 999 given in the values.
            assertEquals(id, c.getLong(c.getColumnIndexOrThrow("_ID_SESSION")));
        }
        // one session and its two calls
        assertEquals(3, resolver.delete(sessionUri, null, null));
        // The list query confirms the session row is gone.
        try (Cursor c = resolver.query(sessions, null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void updatingOneSessionLeavesTheOthers() {
        Uri first = resolver.insert(sessions, new ContentValues());
        // A second session exists, so a count of 1 shows the update touched only first's id.
        resolver.insert(sessions, new ContentValues());
        ContentValues session = new ContentValues();
        session.put("SESSIONID", "s1");
        assertEquals(1, resolver.update(first, session, null, null));
    }

    @Test
    public void idIsBoundAsParameterAndUnknownPathsMatchNothing() {
        // A row exists, so a null result below comes from the URI not matching, not from an empty
        // table.
        resolver.insert(sessions, new ContentValues());
        // an id that is SQL text cannot reach the query: "#" only matches digits
        assertNull(resolver.query(Uri.parse(sessions + "/1 OR 1=1"), null, null, null, null));
        // A non-numeric id fails to match on the call path too.
        assertNull(resolver.query(Uri.parse(sessions + "/x/call"), null, null, null, null));
        // Inserting at a single-session URI is not supported, and the resolver returns null.
        assertNull(resolver.insert(Uri.parse(sessions + "/1"), new ContentValues()));
        // A well-formed id with no row yields an empty cursor rather than null.
        try (Cursor c = resolver.query(Uri.parse(sessions + "/12345"), null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void trackerStopsAtItsHiddenEncryptionBeforeStoringASession() {
        ContentValues page = Tracker.PageTracker.buildValues();
        page.put("EVENT", "success");
        // log throws ArrayIndexOutOfBoundsException before any write.
        assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> Tracker.ContentSink.log(RuntimeEnvironment.getApplication(), page, System.currentTimeMillis()));
        // The query finds no rows afterwards, so the failed log stored nothing.
        try (Cursor c = resolver.query(ProviderContract.Application.CONTENT_URI, null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
    }
}
