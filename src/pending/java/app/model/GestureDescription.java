/*
 * A value holding a list of AccountManagerInternal log requests, shown by toString as
 * BatchedLogRequest{logRequests=...}. Equality and hashing rest on the list alone.
 */
package app.model;

import java.util.List;

public final class GestureDescription extends Account {
    private final List<AccountManagerInternal> logRequests;

    public GestureDescription(List<AccountManagerInternal> list) {
        this.logRequests = list;
    }

    @Override
    public final List<AccountManagerInternal> getLogRequests() {
        return this.logRequests;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.logRequests);
        return new StringBuilder(String.valueOf(valueOf).length() + 30).append("BatchedLogRequest{logRequests=").append(valueOf).append("}").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Account)) {
            return false;
        }
        // Any Account with an equal list counts as equal, not only this class.
        return this.logRequests.equals(((Account) obj).getLogRequests());
    }

    @Override
    public final int hashCode() {
        // The list hash is XORed with 1000003, so equal lists give equal hashes, as equals
        // requires.
        return this.logRequests.hashCode() ^ 1000003;
    }
}
