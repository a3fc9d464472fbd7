package app.model;

import java.util.EnumMap;
import java.util.Map;

/**
 * How many items of each message folder the tasks have fetched so far.
 */
public final class FolderCounts {
    private final Map<FolderType, Integer> counts = new EnumMap<>(FolderType.class);

    public synchronized boolean contains(FolderType folder) {
        return counts.containsKey(folder);
    }

    public synchronized int countOf(FolderType folder) {
        Integer count = counts.get(folder);
        return count == null ? 0 : count;
    }

    /** Counts one more page of the folder. */
    public synchronized void track(FolderType folder) {
        counts.put(folder, countOf(folder) + 1);
    }
}
