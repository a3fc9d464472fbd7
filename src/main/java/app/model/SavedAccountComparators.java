/*
 * Both comparators hand their chosen field to one static compare, which lowercases both values
 * with DutchTextFormatter's locale and treats null as an empty string. It ranks values that start
 * with the query first and then falls back to String.compareTo.
 */
package app.model;

import java.util.Comparator;

/**
 * Orders saved accounts for a search: those that start with the typed text come first, the rest
 * follow; within each group by name or number.
 */
final class SavedAccountComparators {

    private static int compare(String first, String second, String query) {
        String a = first == null ? "" : first.toLowerCase(DutchTextFormatter.getLocale());
        String b = second == null ? "" : second.toLowerCase(DutchTextFormatter.getLocale());
        // The query is used as given, not lowercased. A query that contains uppercase letters
        // therefore matches nothing, and a null query gives plain alphabetical order.
        if (query != null) {
            boolean aStarts = a.startsWith(query);
            boolean bStarts = b.startsWith(query);
            // Example: with query "ab", "abel" starts with it and "zoe" does not, so Abel sorts
            // first even where the alphabet would put it later.
            if (aStarts != bStarts) {
                return aStarts ? -1 : 1;
            }
        }
        return a.compareTo(b);
    }

    /**
     * Sorts by name; the records themselves must not be null, because their fields are read
     * directly.
     */
    static final class NameComparator implements Comparator<SavedAccountRecord> {
        private final String query;

        NameComparator(String query) {
            this.query = query;
        }

        @Override
        public int compare(SavedAccountRecord first, SavedAccountRecord second) {
            return SavedAccountComparators.compare(first.name, second.name, query);
        }
    }

    /**
     * The same ordering as NameComparator, applied to the account number string.
     */
    static final class NumberComparator implements Comparator<SavedAccountRecord> {
        private final String query;

        NumberComparator(String query) {
            this.query = query;
        }

        @Override
        public int compare(SavedAccountRecord first, SavedAccountRecord second) {
            return SavedAccountComparators.compare(first.number, second.number, query);
        }
    }
}
