/*
 * Decodes one row of set and unset bits held in a SurfaceView, and leaves digit reading and the
 * format to subclasses. decodeRowFromStart takes a start pattern that has a clear zone before it
 * and lets readDigits fill a shared builder. It then finds the end pattern, requires a clear zone
 * after it, and checks the text length and check digit before building the result. An extension
 * read by pathInterpolator is merged in when it decodes, and the map can limit which extension
 * lengths are allowed.
 */
package app.model;

public abstract class LayoutAnimationController extends GridLayoutAnimationController {
    static final int[] ratios = {1, 1, 1, 1, 1};
    /**
     * Ten run-width patterns of four runs each, and every one sums to 7, e.g. 3+2+1+1.
     */
    static final int[][] patterns = {{3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
            {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}};
    /**
     * Entries 0 to 9 are the same arrays as patterns, and entry 10 + i is patterns[i] reversed,
     * e.g. entry 10 is {1, 1, 2, 3}.
     */
    static final int[][] reversedPatterns = new int[20][];
    /**
     * Three equal runs, used as both the start pattern and the end pattern.
     */
    private static int[] patternRatios = {1, 1, 1};

    /**
     * Cleared and refilled on each decode, so decodes on one instance must not overlap.
     */
    private final java.lang.StringBuilder builder = new java.lang.StringBuilder(20);
    private final PathInterpolator pathInterpolator = new PathInterpolator();
    private final AnticipateInterpolator anticipateInterpolator = new AnticipateInterpolator();

    static {
        for (int i = 0; i < 10; i++) reversedPatterns[i] = patterns[i];
        // the second half holds every pattern in reverse order
        for (int i = 10; i < 20; i++) {
            int[] pattern = patterns[i - 10];
            int[] reversed = new int[pattern.length];
            for (int j = 0; j < pattern.length; j++) reversed[j] = pattern[pattern.length - j - 1];
            reversedPatterns[i] = reversed;
        }
    }

    protected LayoutAnimationController() {
    }

    @Override
    public RemoteAnimationDefinition decodeRow(int rowNumber, SurfaceView surfaceView, java.util.Map<KeyboardShortcutGroup, ?> map) throws KeyboardShortcutInfo, OrientationEventListener, RecordingCanvas {
        return decodeRowFromStart(rowNumber, surfaceView, findStartPattern(surfaceView), map);
    }

    public RemoteAnimationDefinition decodeRowFromStart(int rowNumber, SurfaceView surfaceView, int[] startRange, java.util.Map<KeyboardShortcutGroup, ?> map) throws KeyboardShortcutInfo, OrientationEventListener, RecordingCanvas {
        RoundScrollbarRenderer[] points;
        int extensionLength;
        ScaleGestureDetector scaleGestureDetector = map == null ? null : (ScaleGestureDetector) map.get(KeyboardShortcutGroup.NEED_RESULT_POINT_CALLBACK);
        if (scaleGestureDetector != null) {
            new RoundScrollbarRenderer((startRange[0] + startRange[1]) / 2.0f, (float) rowNumber);
        }
        java.lang.StringBuilder sb = this.builder;
        sb.setLength(0);
        // The returned column is where the search for the end pattern begins.
        int readDigits = readDigits(surfaceView, startRange, sb);
        if (scaleGestureDetector != null) {
            new RoundScrollbarRenderer((float) readDigits, (float) rowNumber);
        }
        int[] endRange = findEndPattern(surfaceView, readDigits);
        if (scaleGestureDetector != null) {
            new RoundScrollbarRenderer((endRange[0] + endRange[1]) / 2.0f, (float) rowNumber);
        }
        int index = 0;
        int end = endRange[1];
        // a quiet zone as wide as the end pattern must follow it
        int quietEnd = end - endRange[0] + end;
        // Example: an end pattern at [90, 93) gives quietEnd 96, so decoding goes on only if 96
        // lies inside the row and isRangeClear holds for 93 to 96; otherwise
        // OrientationEventListener is thrown.
        if (!(quietEnd >= surfaceView.size || !surfaceView.isRangeClear(end, quietEnd))) {
            String text = sb.toString();
            if (text.length() < 8) {
                throw RecordingCanvas.getInstance();
            } else if (isValidChecksum(text)) {
                // The two result points are the centres of the start and end patterns, e.g. a
                // start at [10, 13) gives x 11.5.
                float left = (startRange[1] + startRange[0]) / 2.0f;
                float right = (endRange[1] + endRange[0]) / 2.0f;
                KeyCharacterMap format = getFormat();
                RemoteAnimationDefinition result = new RemoteAnimationDefinition(text, null, new RoundScrollbarRenderer[]{new RoundScrollbarRenderer(left, (float) rowNumber), new RoundScrollbarRenderer(right, (float) rowNumber)}, format);
                try {
                    // The extension is looked for right after the end pattern. If that throws
                    // RemoteAnimationAdapter, the main result is kept and the extension length
                    // counts as 0.
                    RemoteAnimationDefinition extensionResult = this.pathInterpolator.decodeRow(rowNumber, surfaceView, endRange[1]);
                    result.putMetadata(RenderNode.UPC_EAN_EXTENSION, extensionResult.text);
                    java.util.Map<RenderNode, java.lang.Object> extensionMetadata = extensionResult.metadata;
                    if (extensionMetadata != null) {
                        java.util.Map<RenderNode, java.lang.Object> resultMetadata = result.metadata;
                        if (resultMetadata == null) {
                            result.metadata = extensionMetadata;
                        } else {
                            resultMetadata.putAll(extensionMetadata);
                        }
                    }
                    RoundScrollbarRenderer[] extensionPoints = extensionResult.points;
                    RoundScrollbarRenderer[] resultPoints = result.points;
                    if (resultPoints == null) {
                        points = extensionPoints;
                    } else if (extensionPoints == null || extensionPoints.length <= 0) {
                        points = resultPoints;
                    } else {
                        RoundScrollbarRenderer[] combined = new RoundScrollbarRenderer[(resultPoints.length + extensionPoints.length)];
                        java.lang.System.arraycopy(resultPoints, 0, combined, 0, resultPoints.length);
                        java.lang.System.arraycopy(extensionPoints, 0, combined, resultPoints.length, extensionPoints.length);
                        points = combined;
                    }
                    result.points = points;
                    extensionLength = extensionResult.text.length();
                } catch (RemoteAnimationAdapter e) {
                    extensionLength = 0;
                }
                // When allowed lengths are given, the extension length must be one of them, e.g.
                // allowed {2, 5} with no extension gives length 0 and throws. The loop reuses
                // index, which is still 0.
                int[] allowedExtensions = map == null ? null : (int[]) map.get(KeyboardShortcutGroup.ALLOWED_EAN_EXTENSIONS);
                if (allowedExtensions != null) {
                    int count = allowedExtensions.length;
                    boolean valid = false;
                    while (true) {
                        if (index < count) {
                            if (extensionLength == allowedExtensions[index]) {
                                valid = true;
                                break;
                            }
                            index++;
                        } else {
                            break;
                        }
                    }
                    if (!valid) {
                        throw OrientationEventListener.getInstance();
                    }
                }
                // Country metadata is looked up only for these two formats and is added only when
                // found.
                if (format == KeyCharacterMap.EAN_13 || format == KeyCharacterMap.UPC_A) {
                    String country = this.anticipateInterpolator.lookupCountryIdentifier(text);
                    if (country != null) {
                        result.putMetadata(RenderNode.POSSIBLE_COUNTRY, country);
                    }
                }
                return result;
            } else {
                throw KeyboardShortcutInfo.getInstance();
            }
        } else {
            throw OrientationEventListener.getInstance();
        }
    }

    protected abstract int readDigits(SurfaceView surfaceView, int[] startRange, java.lang.StringBuilder sb) throws OrientationEventListener;

    abstract KeyCharacterMap getFormat();

    static int[] findRuns(SurfaceView surfaceView, int rowOffset, boolean whiteFirst, int[] pattern) throws OrientationEventListener {
        return findRunsInto(surfaceView, rowOffset, whiteFirst, pattern, new int[pattern.length]);
    }

    /**
     * Starts at the next unset bit from rowOffset if isWhite, or at the next set bit otherwise,
     * and counts alternating run widths into counters. Once every run is counted and the widths
     * match the pattern, it returns {start column, first column after the pattern}; if they don't
     * match, it slides the window on. Reaching the row's end throws OrientationEventListener.
     */
    private static int[] findRunsInto(SurfaceView surfaceView, int rowOffset, boolean isWhite, int[] pattern, int[] counters) throws OrientationEventListener {
        int width = surfaceView.size;
        int x = isWhite ? surfaceView.getNextUnset(rowOffset) : surfaceView.getNextSet(rowOffset);
        int patternLength = pattern.length;
        int counterPosition = 0;
        int patternStart = x;
        while (x < width) {
            // Bit x sits in word x / 32 at position x & 31, and the run grows while that bit's
            // colour matches the run being counted.
            if ((((1 << (x & 31)) & surfaceView.bits[x / 32]) != 0) != isWhite) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == patternLength - 1) {
                    // A candidate is accepted when patternMatchVariance, given 0.7 as its other
                    // limit, returns less than 0.48.
                    if (patternMatchVariance(counters, pattern, 0.7f) < 0.48f) {
                        return new int[]{patternStart, x};
                    }
                    // drop the first two runs and keep looking
                    patternStart += counters[0] + counters[1];
                    // Moving on by two runs keeps the first counted run the same colour as before.
                    // Example with three runs: counters {2, 1, 1} advance patternStart by 3 and
                    // become {1, 1, 0} at position 1 once the new run starts.
                    int previous = counterPosition - 1;
                    java.lang.System.arraycopy(counters, 2, counters, 0, previous);
                    counters[previous] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
            x++;
        }
        throw OrientationEventListener.getInstance();
    }

    int[] findEndPattern(SurfaceView surfaceView, int rowOffset) throws OrientationEventListener {
        int[] pattern = patternRatios;
        // Searched from the column readDigits returned, starting at the next set bit because
        // isWhite is false.
        return findRunsInto(surfaceView, rowOffset, false, pattern, new int[pattern.length]);
    }

    /**
     * Tries candidates from left to right, each search starting where the last candidate ended,
     * until one has a clear zone before it. When no candidate is left, findRunsInto throws.
     */
    static int[] findStartPattern(SurfaceView surfaceView) throws OrientationEventListener {
        int[] runCounters = new int[patternRatios.length];
        int[] range = null;
        boolean found = false;
        int next = 0;
        while (!found) {
            java.util.Arrays.fill(runCounters, 0, patternRatios.length, 0);
            range = findRunsInto(surfaceView, next, false, patternRatios, runCounters);
            int start = range[0];
            int end = range[1];
            // a quiet zone as wide as the start pattern must precede it
            int quietStart = start - (end - start);
            // Example: a start at [20, 23) needs columns 17 to 20 clear, while one at [1, 4) gives
            // quietStart -2 and is passed over.
            if (quietStart >= 0) {
                found = surfaceView.isRangeClear(quietStart, start);
            }
            next = end;
        }
        return range;
    }

    /**
     * Compares counters, as recordPattern leaves them, with each pattern and returns the index of
     * the lowest variance below 0.48. On equal variance the earlier index wins, and with no match
     * OrientationEventListener is thrown. With reversedPatterns, an index of 10 or more means a
     * reversed pattern matched.
     */
    static int bestMatch(SurfaceView surfaceView, int[] counters, int rowOffset, int[][] patterns) throws OrientationEventListener {
        recordPattern(surfaceView, rowOffset, counters);
        int count = patterns.length;
        float bestVariance = 0.48f;
        int bestIndex = -1;
        for (int index = 0; index < count; index++) {
            float variance = patternMatchVariance(counters, patterns[index], 0.7f);
            if (variance < bestVariance) {
                bestIndex = index;
                bestVariance = variance;
            }
        }
        if (bestIndex < 0) {
            throw OrientationEventListener.getInstance();
        }
        return bestIndex;
    }

    /**
     * The last character is the check digit. Body digits are weighted 3, 1, 3 and so on from the
     * right, and the check digit must equal (1000 - total) % 10. Example: for 96385074, the digits
     * 7, 5, 3 and 9 give 24 * 3 = 72 and the digits 0, 8 and 6 give 14, so the total is 86 and 914
     * % 10 is 4, which passes. An empty string returns false, and a non-digit in the body throws
     * RecordingCanvas.
     */
    boolean isValidChecksum(java.lang.String str) throws RecordingCanvas {
        boolean z = false;
        if (str.length() != 0) {
            int checkDigit = java.lang.Character.digit(str.charAt(str.length() - 1), 10);
            java.lang.CharSequence body = str.subSequence(0, str.length() - 1);
            int sum = 0;
            for (int position = body.length() - 1; position >= 0; position -= 2) {
                int digit = body.charAt(position) - '0';
                if (digit >= 0 && digit <= 9) {
                    sum += digit;
                } else {
                    throw RecordingCanvas.getInstance();
                }
            }
            int total = sum * 3;
            for (int position = body.length() - 2; position >= 0; position -= 2) {
                int digit = body.charAt(position) - '0';
                if (digit >= 0 && digit <= 9) {
                    total += digit;
                } else {
                    throw RecordingCanvas.getInstance();
                }
            }
            if ((1000 - total) % 10 == checkDigit) {
                z = true;
            }
        }
        return z;
    }
}
