/*
 * Creates and opens a local SQLite database. It holds a SESSION table of app and device details
 * and a CALL table of page events and errors, each linked to a session row through _ID_SESSION.
 * Any version change drops both tables and rebuilds them empty. The delete helpers clear rows
 * across both tables inside one transaction.
 */
package app.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class SessionDatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Raising this number makes onUpgrade run on existing databases, which discards every stored
	 * row.
	 */
	private static final int DATABASE_VERSION = 6;
	private static final String DATABASE_NAME = "Omniture";

	public SessionDatabaseHelper(Context context ) {
		super( context, DATABASE_NAME, null, DATABASE_VERSION );
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE SESSION ( _id INTEGER PRIMARY KEY AUTOINCREMENT, APPVERSION VARCHAR, BUSINESSLABEL INTEGER, CONNECTIONTYPE VARCHAR, DEVICEBRAND VARCHAR, DEVICEMODEL VARCHAR, OSTYPE VARCHAR, OSVERSION VARCHAR, SCREENHEIGHT VARCHAR, SCREENWIDTH VARCHAR, SESSIONID VARCHAR);");
		db.execSQL("CREATE TABLE CALL ( _id INTEGER PRIMARY KEY AUTOINCREMENT, _ID_SESSION INTEGER, AMOUNT VARCHAR, ERRORID VARCHAR, ERRORMESSAGE VARCHAR, EVENT VARCHAR, PAGENAME VARCHAR, TIMESTAMP VARCHAR, TRANSACTIONTYPE VARCHAR, FEATURESWITCH VARCHAR);");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE SESSION;");
		db.execSQL("DROP TABLE CALL;");
		onCreate(db);
	}

	/**
	 * Returns the number of rows deleted from both tables together. Because of the transaction, a
	 * failure in either delete leaves both tables unchanged.
	 */
	public final int deleteAll() {
		int result = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		try {
			result += db.delete("SESSION", null, null);
			result += db.delete("CALL", null, null);
			db.setTransactionSuccessful();
		} finally {
			// Ends the transaction only if one is still open; without setTransactionSuccessful,
			// ending it rolls back.
			if (db.inTransaction()) {
				db.endTransaction();
			}
		}
		return result;
	}

	/**
	 * Removes one session row together with its call rows. The count sums both, so one session
	 * with four calls returns 5.
	 */
	public final int deleteBySessionId(long id) {
		int result = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		try {
			result += db.delete("SESSION", "_id = ? ", new String[] { Long.toString(id) });
			result += db.delete("CALL", "_ID_SESSION = ? ", new String[] { Long.toString(id) });
			db.setTransactionSuccessful();
		} finally {
			if (db.inTransaction()) {
				db.endTransaction();
			}
		}
		return result;
	}
}
