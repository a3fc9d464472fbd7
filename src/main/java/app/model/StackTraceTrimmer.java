/*
 * Shortens stack traces that exceed a fixed frame budget, keeping frames from both ends.
 */
package app.model;

public final class StackTraceTrimmer implements StackTraceFilter {
    private final int maxFrames;

    public StackTraceTrimmer(int maxFrames) {
        this.maxFrames = maxFrames;
    }

    /** Keeps the first and last frames of an oversized trace and drops the middle. */
    @Override
    public final StackTraceElement[] filter(StackTraceElement[] trace) {
        if (trace.length <= this.maxFrames) {
            return trace;
        }
        // The head gets the extra frame for odd budgets: with maxFrames 5 and 10 frames, frames
        // 0–2 and 8–9 are kept.
        int tailCount = this.maxFrames / 2;
        int headCount = this.maxFrames - tailCount;
        StackTraceElement[] trimmed = new StackTraceElement[this.maxFrames];
        System.arraycopy(trace, 0, trimmed, 0, headCount);
        System.arraycopy(trace, trace.length - tailCount, trimmed, headCount, tailCount);
        return trimmed;
    }
}
