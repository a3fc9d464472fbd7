/*
 * Builds the content URIs of the session provider from its authority; Session, Application and
 * Entries all expose the same URI, the authority plus the path segment session.
 */
package app.model;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ProviderContract {
    private static final Uri AUTHORITY_URI = Uri.parse("content://" + SessionProvider.getAuthority());

    public static final class Session implements BaseColumns {
        public static final Uri SESSION_URI = Uri.withAppendedPath(AUTHORITY_URI, "session");
    }

    public static final class Application implements BaseColumns {
        public static final Uri CONTENT_URI = Session.SESSION_URI;
    }

    public static final class Entries implements BaseColumns {
        /**
         * The same value is also reachable through the method of the same name below.
         */
        public static final Uri contentUri = Session.SESSION_URI;

        public static Uri contentUri() {
            return contentUri;
        }
    }
}
