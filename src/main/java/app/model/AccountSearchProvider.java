/*
 * Supplies account cursors to a filtering adapter. It queries the accounts content URI, using the
 * configured column as both the selection and the sort order. The typed constraint is the first
 * selection argument, followed by any extraArgs a subclass adds.
 */
package app.model;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.widget.FilterQueryProvider;

import java.util.ArrayList;
import java.util.List;

public class AccountSearchProvider implements FilterQueryProvider {

    public AccountSearchProvider(ContentResolver resolver, String preferredSearch) {
        this.resolver = resolver;
        this.columnName = preferredSearch;
    }

    public String columnName;

    public CharSequence lastConstraint;

    @Override
    public Cursor runQuery(CharSequence constraint) {
        // A null constraint returns null without querying.
        if (constraint != null) {
            Uri uri = UriFactory.Accounts.uri();

            String[] args = buildArgs(constraint);

            // No query is run for a full-length (12 character) account number
            if (!("accountNumber".equals(this.columnName) && constraint.length() == 12)) {
                return resolver.query(uri, null, this.columnName, args, this.columnName);
            }
        }
        return null;
    }

    public final String[] buildArgs(CharSequence constraint) {
        // Records the constraint even when runQuery then skips the query.
        lastConstraint = constraint;
        List<String> upload = new ArrayList<>();
        upload.add(constraint.toString());
        upload.addAll(extraArgs());
        return upload.toArray(new String[upload.size()]);
    }

    /**
     * Default adds no arguments, so args holds only the constraint text.
     */
    protected List<String> extraArgs() {
        return new ArrayList<>();
    }

    private ContentResolver resolver;

}
