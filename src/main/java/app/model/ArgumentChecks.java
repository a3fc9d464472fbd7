package app.model;

import java.util.List;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    // A script function given fewer arguments than it needs.
    public static void requireCount(String function, int count, List<?> args) {
        if (args.size() < count) {
            throw new IllegalArgumentException(function + " needs " + count + " argument(s), got " + args.size());
        }
    }
}
