package app.model;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ProviderContract {
    private static final Uri AUTHORITY_URI = Uri.parse("content://" + SessionProvider.getAuthority());

    public static final class Session implements BaseColumns {
        public static final Uri SESSION_URI = Uri.withAppendedPath(AUTHORITY_URI, "session");
    }
}
