package app.model;

import android.util.SparseArray;

/**
 * The title and message lines shown for an error code, as the server last sent them.
 */
public final class ErrorCatalog {
    private final SparseArray<String[]> details = new SparseArray<>();

    public synchronized void put(int code, String[] lines) {
        details.put(code, lines);
    }

    public synchronized String[] getDetails(int code) {
        return details.get(code);
    }
}
