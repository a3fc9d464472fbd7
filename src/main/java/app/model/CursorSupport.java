package app.model;

import android.database.Cursor;

/** Runs a function over a cursor and closes the cursor afterwards. */
public final class CursorSupport {

    public interface Function {
        Object apply(Object input);
    }

    public static Object processCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
