/*
 * Adapts the bundle's key set into an iterator of parameter names; the key iterator is taken once,
 * at construction, and each call delegates to it.
 */
package app.model;

import java.util.Iterator;

/** Iterates the keys of the parameters' bundle. */
final class Credentials implements Iterator<String> {
    private final Iterator<String> keys;

    Credentials(ConnectivityManager params) {
        this.keys = params.bundle.keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.keys.hasNext();
    }

    @Override
    public final String next() {
        return this.keys.next();
    }
}
