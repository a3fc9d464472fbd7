package app.model;

import android.accounts.Account;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Hands out the account that a service request is made for.
 */
public interface AccountSource extends IInterface {
    Account getAccount();

    abstract class Stub extends Binder implements AccountSource {
        static final String DESCRIPTOR = "app.model.AccountSource";

        protected Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The source behind the binder, or null for a binder of another process. */
        public static AccountSource asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof AccountSource ? (AccountSource) local : null;
        }

        /** The account of the source, read under the caller's own identity. */
        public static Account accountOf(AccountSource source) {
            if (source == null) {
                return null;
            }
            long token = Binder.clearCallingIdentity();
            try {
                return source.getAccount();
            } finally {
                Binder.restoreCallingIdentity(token);
            }
        }
    }
}
