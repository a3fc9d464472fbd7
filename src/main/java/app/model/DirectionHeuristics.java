package app.model;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;

/**
 * DEFAULT takes the direction of the first strong character (left to right when there is none);
 * LTR and RTL always answer the same.
 */
final class DirectionHeuristics {
    static final DirectionHeuristic DEFAULT = of(TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR);
    static final DirectionHeuristic LTR = of(TextDirectionHeuristicsCompat.LTR);
    static final DirectionHeuristic RTL = of(TextDirectionHeuristicsCompat.RTL);

    private DirectionHeuristics() {
    }

    private static DirectionHeuristic of(TextDirectionHeuristicCompat heuristic) {
        return heuristic::isRtl;
    }
}
