/*
 * Walks an EntryListMap's entries list by position, then its extraEntries map through a lazily
 * created iterator, and can remove from either part. Each removal first calls ensureMutable on the
 * map.
 */
package app.model;

/**
 * Iterates first over the entry list of an EntryListMap, then over its extra entries.
 */
final class RequestEntryIterator implements java.util.Iterator {
    private boolean removeAllowed;
    /**
     * Position of the last entry returned from the list, or -1 before the first next().
     */
    private int index;
    private java.util.Iterator<java.util.Map.Entry> entryIterator;

    RequestEntryIterator(EntryListMap request, AccessMarker marker) {
        this.request = request;
        index = -1;
    }

    private java.util.Iterator<java.util.Map.Entry> entryIterator() {
        if (entryIterator == null) {
            entryIterator = request.extraEntries.entrySet().iterator();
        }
        return entryIterator;
    }

    @Override
    public boolean hasNext() {
        // The isEmpty check keeps the map iterator from being created when there are no extra
        // entries.
        return index + 1 < request.entries.size() ||
                !request.extraEntries.isEmpty() && entryIterator().hasNext();
    }

    @Override
    public Object next() {
        removeAllowed = true;
        // Once index passes the list size it keeps growing, so every later call draws from the map
        // iterator.
        if (++index < request.entries.size()) {
            return (java.util.Map.Entry) request.entries.get(index);
        }
        return (java.util.Map.Entry) entryIterator().next();
    }

    @Override
    public void remove() {
        if (!removeAllowed) {
            throw new IllegalStateException("remove() was called before next()");
        }
        removeAllowed = false;
        request.ensureMutable();
        if (index < request.entries.size()) {
            // Stepping index back makes the next call to next() return the element that shifted
            // into the removed slot.
            request.removeEntryAt(index--);
        } else {
            entryIterator().remove();
        }
    }
    final   EntryListMap request;
}
