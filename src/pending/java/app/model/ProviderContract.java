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
        public static final Uri contentUri = Session.SESSION_URI;

        public static Uri contentUri() {
            return contentUri;
        }
    }

    public static final class Accounts {
        public static Uri contentUri() {
            return UriFactory.Accounts.uri();
        }
    }

    public static final class Contacts {
        public static Uri contentUri() {
            return UriFactory.AddressBook.uri();
        }
    }

    public static final class Balances {
        public static Uri buildUri(int accountId) {
            return UriFactory.Balances.balanceUri(accountId);
        }
    }

    public static final class Transactions {
        public static Uri buildUri(int accountId, boolean includeTransactionsInProgress) {
            return UriFactory.Search.transactionsUri(accountId, includeTransactionsInProgress);
        }
    }
}
