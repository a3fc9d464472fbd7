package app.model;

/**
 * Trims stack traces longer than the limit by applying each delegate in turn,
 * and the fallback trimmer if the result is still too long.
 */
public final class DisplayMetrics implements StackTraceFilter {

    private final int limit;
    private final StackTraceFilter[] delegates;
    private final StackTraceTrimmer trimmer;

    /**
     * Constructor.
     *
     * @param delegates list of strategies to apply.
     */
    public DisplayMetrics(StackTraceFilter... delegates) {
        this.limit = 1024;
        this.delegates = delegates;
        this.trimmer = new StackTraceTrimmer(this.limit);
    }

    @Override
    public StackTraceElement[] filter(StackTraceElement[] elements) {
        // An array within the 1024 limit is returned as the same instance.
        if (elements.length <= limit) {
            return elements;
        }
        var result = elements;
        for (var delegate : delegates) {
            // Stops at the first delegate result within the limit. With no delegates, or none
            // short enough, the fallback trimmer runs.
            if (result.length <= limit) {
                break;
            }
            result = delegate.filter(result);
        }
        if (result.length > limit) {
            result = trimmer.filter(result);
        }
        return result;
    }
}
