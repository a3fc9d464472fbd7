package app.model;

/**
 * Decides whether a run of text reads right to left.
 */
interface DirectionHeuristic {
    boolean isRtl(CharSequence text, int start, int count);
}
