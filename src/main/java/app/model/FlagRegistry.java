package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The registered flags, all reloaded together when a CachedFlag is read off the main thread.
 */
final class FlagRegistry {
    static final List<CachedFlag<?>> sRecords = Collections.synchronizedList(new ArrayList<>());

    private FlagRegistry() {
    }
}
