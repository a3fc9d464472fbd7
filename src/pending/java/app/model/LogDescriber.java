/*
 * Builds a description string from logged key/value entries. The constructor formats the given
 * LogEntry set once into a base string, and describe appends the registry's current entries,
 * formatted the same way, on each call. factory registers create as the instance factory for
 * Describer; create gathers every LogEntry from the container and starts with an empty registry.
 */
package app.model;

import java.util.Iterator;
import java.util.Set;

public final class LogDescriber implements Describer {
    private final String base;
    private final LogRegistry extras;

    private LogDescriber(
            Set<LogEntry> logs,
            LogRegistry extras
    ) {
        this.base = formatLogs(logs);
        this.extras = extras;
    }

    @Override
    public final String describe() {
        // With no extras the cached base is returned as is; otherwise one space joins them, so
        // base "a/1" with extra b=2 gives "a/1 b/2".
        if (extras.entries().isEmpty()) {
            return this.base;
        }

        return this.base + ' ' + formatLogs(this.extras.entries());
    }

    private static String formatLogs(Set<LogEntry> logs) {
        StringBuilder out = new StringBuilder();

        Iterator<LogEntry> iter = logs.iterator();
        while (iter.hasNext()) {
            LogEntry loggedWord = iter.next();
            out.append(loggedWord.key());
            out.append('/');
            out.append(loggedWord.value());

            // A space goes only between entries, in the set's iteration order, so an empty set
            // gives an empty string and there is no trailing space.
            if (iter.hasNext()) {
                out.append(' ');
            }
        }

        return out.toString();
    }

    public static Registration<Describer> factory() {
        Registration.Builder<Describer> builder = new Registration.Builder<>(
                Describer.class, new Class[0], (byte) 0)
                .withFilter(new Dependency(LogEntry.class, 2, 0));

        InstanceFactory factory = LogDescriber::create;
        if (factory == null) {
            throw new NullPointerException("Null factory");
        }
        builder.factory = factory;

        return builder.build();
    }

    static Describer create(InstanceContainer span) {
        return new LogDescriber(span.collect(LogEntry.class), LogRegistry.empty());
    }
}
