package app.model;

import java.util.List;
import java.util.Objects;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    // A script function given fewer arguments than it needs.
    public static void requireCount(String function, int count, List<?> args) {
        if (args.size() < count) {
            throw new IllegalArgumentException(function + " needs " + count + " argument(s), got " + args.size());
        }
    }

    public static final class Checker {
        private Checker() {
        }

        public static <T> T checkNotNull(T value) {
            return Objects.requireNonNull(value);
        }
    }
}
