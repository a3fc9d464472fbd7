/*
 * A RowBuilder whose getExtras returns the Bundle given at construction. It also keeps a reference
 * to the given AccountCursor.
 */
package app.model;

import android.os.Bundle;

final class BundledResult extends RowBuilder {


    private AccountCursor cursor;
    private Bundle extras;

    BundledResult(AccountCursor cursor, String[] columnNames, int initialCapacity, Bundle extras) {
        super(columnNames, initialCapacity);
        this.cursor = cursor;
        this.extras = extras;
    }

    @Override
    public Bundle getExtras() { return this.extras; }
}
