/*
 * Declares an abstract value with key, value, extra, time and status, plus an abstract builder.
 * newBuilder hands back a Rational.Activity whose time is 0 and on which ATTEMPT_MIGRATION and 0L
 * have already been passed to read.
 */
package app.model;

public abstract class PrintStreamPrinter {

    public static PrintStreamPrinter.StateListAnimator newBuilder() {
        Rational.Activity builder = new Rational.Activity();
        builder.time = 0L;
        // Each call creates a fresh builder, so callers never share its state.
        return builder.read(Range.ActionBar.ATTEMPT_MIGRATION).read(0L);
    }

    static {
        // One instance is built and discarded during class initialization, so any failure in these
        // builder calls surfaces when the class first loads.
        Rational.Activity builder = new Rational.Activity();
        builder.time = 0L;
        builder.read(Range.ActionBar.ATTEMPT_MIGRATION).read(0L).build();
    }

    public abstract String getKey();

    public abstract String getValue();

    public abstract String getExtra();

    public abstract static class StateListAnimator {

        public abstract PrintStreamPrinter.StateListAnimator setKey(final String key);

        public abstract PrintStreamPrinter.StateListAnimator setValue(final String value);

        public abstract PrintStreamPrinter build();

        public abstract PrintStreamPrinter.StateListAnimator read(final long value);

        public abstract PrintStreamPrinter.StateListAnimator read(final Range.ActionBar status);

        public abstract PrintStreamPrinter.StateListAnimator read(final String value);

        public abstract PrintStreamPrinter.StateListAnimator write(final long value);

        public abstract PrintStreamPrinter.StateListAnimator write(final String value);
    }

    public abstract long getTime();

    public abstract long read();

    public abstract String write();

    public abstract Range.ActionBar getStatus();

    public abstract StateListAnimator toBuilder();
}
