/*
 * Runs each filter constraint as a query on the bank-codes content URI. The constraint text is the
 * only selection argument, or args are null when the constraint is null.
 */
package app.model;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.widget.FilterQueryProvider;

public final class ContactSearchProvider implements FilterQueryProvider {

    public ContactSearchProvider(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Cursor runQuery(CharSequence constraint) {
        String[] args = constraint != null ? new String[] { constraint.toString() } : null;

        Uri uri = UriFactory.BankCodes.uri();

        // Unlike AccountSearchProvider, a query runs even for a null constraint.
        Cursor cursor = resolver.query(uri, null, null, args, null);
        // Set only after the query returns, so a throwing query leaves the previous constraint in
        // place.
        lastConstraint = constraint;
        return cursor;
    }

    private ContentResolver resolver;
    public CharSequence lastConstraint;
}
