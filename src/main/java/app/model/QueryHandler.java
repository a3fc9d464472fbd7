/*
 * Declares clearing, and running a query string through a FilterQueryProvider.
 */
package app.model;

import android.widget.FilterQueryProvider;

public interface QueryHandler {
    void clear();

    void query(String str, FilterQueryProvider filterQueryProvider);
}
