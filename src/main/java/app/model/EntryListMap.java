package app.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A map kept as a sorted list of entries, with the entries past the list in extraEntries; once
 * made immutable it refuses changes.
 */
public class EntryListMap {
    List<Map.Entry> entries = new ArrayList<>();
    Map extraEntries = new TreeMap();
    boolean immutable;

    final void ensureMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }

    final Object removeEntryAt(int index) {
        ensureMutable();
        return entries.remove(index).getValue();
    }
}
