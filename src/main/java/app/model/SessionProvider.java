/*
 * Gives other components access to the session database through content URIs. "session" stands for
 * all sessions, "session/<n>" for one session and "session/<n>/call" for that session's calls.
 * Each request matches its URI against a static UriMatcher that initialize builds once, then works
 * through SessionDatabaseHelper and notifies the content resolver about the affected URI.
 */
package app.model;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public class SessionProvider extends ContentProvider {

	/**
	 * Static and set once by initialize; getAuthority returns null until initialize has run.
	 */
	private static java.lang.String authority = null;
	private static UriMatcher uriMatcher = null;
	private SessionDatabaseHelper dbHelper;

	@Override
	public boolean onCreate() {
		getContext();
		// Must run before any request, because uriMatcher stays null until the first initialize
		// call.
		initialize();
		if (dbHelper == null) {
			dbHelper = new SessionDatabaseHelper(getContext());
		}
		return true;
	}

	public static void initialize() {
		if (authority == null) {
			authority = "com.example.app.omniture";
			uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
			uriMatcher.addURI(authority, "session", 0);
			uriMatcher.addURI(authority, "session/#", 1);
			uriMatcher.addURI(authority, "session/#/call", 2);
		}
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		String selectionQ = null;
		String[] selectionQArgs = null;
		String table = "SESSION";
		// Codes 0, 1 and 2 stand for all sessions, one session and one session's calls; any other
		// URI yields a null cursor. The caller's selection and selectionArgs are ignored.
		switch (uriMatcher.match(uri)) {
			case 0:
				break;
			case 1:
				// Segment 1 is the number after "session"; the # pattern admits only digits there.
				long id = Long.parseLong(uri.getPathSegments().get(1));
				selectionQ = "_id = ? ";
				selectionQArgs = new String[] { Long.toString(id) };
				break;
			case 2:
				long sessionId = Long.parseLong(uri.getPathSegments().get(1));
				selectionQ = "_ID_SESSION = ? ";
				selectionQArgs = new String[] { Long.toString(sessionId) };
				table = "CALL";
				break;
			default:
				return null;
		}
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
		queryBuilder.setTables(table);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = queryBuilder.query(db, projection, selectionQ, selectionQArgs, null, null, sortOrder);
		// Ties the cursor to the requested URI, so a notifyChange on it lets observers requery.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Uri result = null;
		// Only the all-sessions and calls URIs insert rows; "session/<n>" and unknown URIs return
		// null and notify nothing.
		switch (uriMatcher.match(uri)) {
			case 0:
				// SESSIONID is the null-column hack, so an empty ContentValues still inserts a
				// row.
				long id = dbHelper.getWritableDatabase().insert("SESSION", "SESSIONID",
						values != null ? values : new ContentValues());
				// The result is the request URI plus the new row id, for example "session" with id
				// 7 gives "session/7", and a call insert gives "session/3/call/7".
				result = Uri.withAppendedPath(uri, Long.toString(id));
				break;
			case 2:
				long sessionId = Long.parseLong(uri.getPathSegments().get(1));
				if (values == null) {
					values = new ContentValues();
				}
				// The session id taken from the URI overrides any _ID_SESSION the caller supplied.
				values.put("_ID_SESSION", sessionId);
				id = dbHelper.getWritableDatabase().insert("CALL", "_ID_SESSION", values);
				result = Uri.withAppendedPath(uri, Long.toString(id));
				break;
		}
		if (result != null) {
			getContext().getContentResolver().notifyChange(result, null);
		}
		return result;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int result = 0;
		// The selection arguments are ignored. Deleting one session also deletes its calls,
		// through deleteBySessionId.
		switch (uriMatcher.match(uri)) {
			case 0:
				result = dbHelper.deleteAll();
				break;
			case 1:
				long id = Long.parseLong(uri.getLastPathSegment());
				result = dbHelper.deleteBySessionId(id);
				break;
			default:
				// Clearing uri skips the notification for URIs that delete nothing, including
				// "session/<n>/call".
				uri = null;
				break;
		}
		if (uri != null) {
			getContext().getContentResolver().notifyChange(uri, null);
		}
		return result;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		int result = 0;
		// Only "session/<n>" can be updated. The caller's selection is ignored, and a notification
		// is sent only when a row changed.
		switch (uriMatcher.match(uri)) {
			case 1:
				SQLiteDatabase database = dbHelper.getWritableDatabase();
				result = database.update("SESSION", values, "_id = ? ", new String[] { uri.getPathSegments().get(1) });
				break;
		}
		if (result > 0) {
			getContext().getContentResolver().notifyChange(uri, null);
		}
		return result;
	}

	public static java.lang.String getAuthority() {
		return authority;
	}
}
