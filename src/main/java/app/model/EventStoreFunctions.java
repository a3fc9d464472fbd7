package app.model;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/** Functions that read rows of the event store. */
public final class EventStoreFunctions {
    public static final EventStoreFunctions INSTANCE = new EventStoreFunctions();

    /** A transport context row: id, backend name, priority and extras. */
    public static final class TransportContext {
        public final long id;
        public final String backendName;
        public final int priority;
        public final byte[] extras;

        TransportContext(long id, String backendName, int priority, byte[] extras) {
            this.id = id;
            this.backendName = backendName;
            this.priority = priority;
            this.extras = extras;
        }
    }

    /** Reads every row of a (_id, backend_name, priority, extras) cursor into a list. */
    public static final class TransportContextListReader implements CursorSupport.Function {
        public static final TransportContextListReader INSTANCE = new TransportContextListReader();

        @Override
        public Object apply(Object input) {
            Cursor cursor = (Cursor) input;
            List<TransportContext> contexts = new ArrayList<>();
            while (cursor.moveToNext()) {
                contexts.add(new TransportContext(cursor.getLong(0), cursor.getString(1), cursor.getInt(2),
                        cursor.isNull(3) ? null : cursor.getBlob(3)));
            }
            return contexts;
        }
    }
}
