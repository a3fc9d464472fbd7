package app.model;

import android.text.SpannableStringBuilder;

import java.util.Locale;

/**
 * Utility class for formatting text for display in a potentially opposite-directionality context
 * without garbling. The directionality of the context is set at formatter creation and the
 * directionality of the text is estimated.
 *
 * <p>Unicode directional formatting characters are used to make the directionality of the
 * text explicit.
 */
public final class BidiTextFormatter {
    private static final char CHAR_LRM = '\u200e';
    private static final char CHAR_RLM = '\u200f';
    private static final char LRE = '\u202a';
    private static final char RLE = '\u202b';
    private static final char PDF = '\u202c';
    /**
     * Bit flag that turns on the marks placed before and after wrapped text to restore the context
     * direction.
     */
    private static final int FLAG_STEREO_RESET = 2;
    /**
     * Direction codes returned by the estimator: -1 for LTR, 0 for unknown, 1 for RTL.
     */
    private static final int DIR_LTR = -1;
    private static final int DIR_UNKNOWN = 0;
    private static final int DIR_RTL = 1;

    private static final String LRM_STRING = Character.toString(CHAR_LRM);
    private static final String RLM_STRING = Character.toString(CHAR_RLM);
    static final DirectionHeuristic DEFAULT_TEXT_DIRECTION_HEURISTIC = DirectionHeuristics.DEFAULT;
    /**
     * Cached instances for the default flags and heuristic, so getInstance allocates only for
     * other settings.
     */
    private static BidiTextFormatter DEFAULT_LTR_INSTANCE =
            new BidiTextFormatter(false /* LTR context */, FLAG_STEREO_RESET,
                    DEFAULT_TEXT_DIRECTION_HEURISTIC);
    private static BidiTextFormatter DEFAULT_RTL_INSTANCE =
            new BidiTextFormatter(true /* RTL context */, FLAG_STEREO_RESET,
                    DEFAULT_TEXT_DIRECTION_HEURISTIC);

    private final boolean mIsRtlContext;
    private final int mFlags;
    private final DirectionHeuristic mDefaultTextDirectionHeuristic;

    public static BidiTextFormatter getInstance() {
        Options opts = new Options();
        // Options reads the default locale on each call, so a locale change picks the other cached
        // instance.
        return (opts.flags == FLAG_STEREO_RESET
                && opts.heuristic == DEFAULT_TEXT_DIRECTION_HEURISTIC)
                ? (opts.isRtlContext ? DEFAULT_RTL_INSTANCE : DEFAULT_LTR_INSTANCE)
                : new BidiTextFormatter(opts.isRtlContext, opts.flags, opts.heuristic);
    }

    private BidiTextFormatter(boolean isRtlContext, int flags,
                              DirectionHeuristic heuristic) {
        mIsRtlContext = isRtlContext;
        mFlags = flags;
        mDefaultTextDirectionHeuristic = heuristic;
    }

    /**
     * Formats the input string {@code str} by wrapping it in Unicode bidi formatting characters so
     * that its directionality is preserved when used in an opposite-directionality context. If the
     * input string is {@code null}, then {@code null} is returned.
     *
     * <p>The directionality of the input string is estimated with the default heuristic.
     */
    public final String unicodeWrap(String str) {
        DirectionHeuristic heuristic = mDefaultTextDirectionHeuristic;
        if (str == null) {
            return null;
        }
        // The heuristic judges the direction of the whole string, from 0 to its full length.
        boolean isRtl = heuristic.isRtl(str, 0,
                str.length());
        SpannableStringBuilder result = new SpannableStringBuilder();
        if ((mFlags & FLAG_STEREO_RESET) != 0) {
            // Put a mark before the text when its entry direction differs from the context.
            boolean isRtlText = (isRtl ? DirectionHeuristics.RTL : DirectionHeuristics.LTR)
                    .isRtl(str, 0, str.length());
            // In an LTR context an LRM goes first when the text is judged RTL or its first strong
            // character is RTL. In an RTL context an RLM goes first in the mirror case. Otherwise
            // nothing is added.
            result.append(!mIsRtlContext && (isRtlText || getEntryDirection(str) == DIR_RTL) ? LRM_STRING :
                    mIsRtlContext && (!isRtlText || getEntryDirection(str) == DIR_LTR) ? RLM_STRING :
                    "");
        }
        // Embedding chars are added only when the text direction differs from the context. For
        // example, RTL text in an LTR context becomes RLE, text, PDF.
        if (isRtl != mIsRtlContext) {
            // Enter opposite-directionality embedding, and append to the result.
            result.append(isRtl ? RLE : LRE);
            result.append(str);
            // Exit opposite-directionality embedding, and append to the result.
            result.append(PDF);
        } else {
            // Append the input string to the result.
            result.append(str);
        }
        // Put a mark after the text when its exit direction differs from the context, so that the
        // directionality of the context is restored.
        boolean isRtlText = (isRtl ? DirectionHeuristics.RTL : DirectionHeuristics.LTR)
                .isRtl(str, 0, str.length());
        // This uses the same rule as the leading mark, but tests the last strong character instead
        // of the first.
        result.append((!mIsRtlContext && (isRtlText || getExitDirection(str) == DIR_RTL))
                ? LRM_STRING :
                (mIsRtlContext && (!isRtlText || getExitDirection(str) == DIR_LTR))
                        ? RLM_STRING :
                        "");
        return result.toString();
    }


    /**
     * Returns true if the layout direction for {@code locale} is right to left, otherwise
     * returns false.
     */
    static boolean isRtlLocale(Locale locale) {
        // 1 is the right-to-left layout direction.
        return (LocaleDirection.getLayoutDirection(locale) == 1);
    }

    /*
     * Returns the directionality of the last character with strong directionality in {@code str},
     * or DIR_UNKNOWN if no such character was found.
     */
    private static int getExitDirection(CharSequence str) {
        // Each call builds a new estimator, because the estimator keeps its scan position as
        // state.
        return new DirectionalityEstimator(str).getExitDir();
    }

    /*
     * Returns the directionality of the first character with strong directionality in {@code str},
     * or DIR_UNKNOWN if no such character was found.
     */
    private static int getEntryDirection(CharSequence str) {
        return new DirectionalityEstimator(str).getEntryDir();
    }

    /**
     * Utility class for determining the "exit" (last) and "entry" (first) directionalities of a
     * given piece of text. The directionalities of the characters below U+0700 are cached.
     */
    static final class DirectionalityEstimator {
        /**
         * Holds the directionality of every char below 0x700 so common scripts skip the Character
         * lookup. It is filled once in the static block.
         */
        private static final byte[] DIR_TYPE_CACHE;
        private static final int DIR_TYPE_CACHE_SIZE = 0x700;
        final boolean isHtml;
        final CharSequence text;
        final int length;
        int pos;
        char lastChar;

        static {
            DIR_TYPE_CACHE = new byte[DIR_TYPE_CACHE_SIZE];
            for (int i = 0; i < DIR_TYPE_CACHE_SIZE; i++) {
                DIR_TYPE_CACHE[i] = Character.getDirectionality(i);
            }
        }

        /**
         * isHtml is false here, so '<', '>', '&' and ';' are classified like any other char.
         */
        DirectionalityEstimator(CharSequence text) {
            this.text = text;
            this.isHtml = false;
            length = text.length();
        }

        static byte getDirectionality(char c) {
            // Chars at or above 0x700, lone surrogates included, fall back to
            // Character.getDirectionality.
            return (c < DIR_TYPE_CACHE_SIZE) ? DIR_TYPE_CACHE[c] : Character.getDirectionality(c);
        }

        /**
         * Returns the directionality of the first character with strong directionality in the text,
         * or DIR_UNKNOWN if none found.
         */
        int getEntryDir() {
            // Scans forward. The first strong char at level 0 decides. If the first non-neutral
            // char sits inside an embedding, the embedding that opened that level decides instead.
            pos = 0;
            int embeddingLevel = 0;
            int embeddingLevelDir = DIR_UNKNOWN;
            int firstNonEmptyEmbeddingLevel = 0;
            // The loop ends once some non-neutral char has been seen inside an embedding.
            while (pos < length && firstNonEmptyEmbeddingLevel == 0) {
                switch (dirTypeForward()) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                        if (embeddingLevel == 0) {
                            return DIR_LTR;
                        }
                        firstNonEmptyEmbeddingLevel = embeddingLevel;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                        if (embeddingLevel == 0) {
                            return DIR_RTL;
                        }
                        firstNonEmptyEmbeddingLevel = embeddingLevel;
                        break;
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        embeddingLevel++;
                        embeddingLevelDir = DIR_LTR;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        embeddingLevel++;
                        embeddingLevelDir = DIR_RTL;
                        break;
                    case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                        // An unmatched PDF can take the level below 0.
                        embeddingLevel--;
                        embeddingLevelDir = DIR_UNKNOWN;
                        break;
                    case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                        // Do nothing.
                        break;
                    default:
                        // Weak types such as digits mark the current level. At level 0 the value
                        // stays 0, so the scan goes on past them.
                        firstNonEmptyEmbeddingLevel = embeddingLevel;
                        break;
                }
            }
            if (firstNonEmptyEmbeddingLevel != 0) {
                // The direction of the most recent embedding is returned when no PDF has cleared
                // it. For example, RLE followed by 'a' gives RTL.
                if (embeddingLevelDir != DIR_UNKNOWN) {
                    return embeddingLevelDir;
                }
                // Look back for the embedding that opened the first non-empty level.
                while (pos > 0) {
                    switch (dirTypeBackward()) {
                        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                            if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                                return DIR_LTR;
                            }
                            embeddingLevel--;
                            break;
                        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                            if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                                return DIR_RTL;
                            }
                            embeddingLevel--;
                            break;
                        case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                            // Walking backward, a PDF leads back into a deeper level.
                            embeddingLevel++;
                            break;
                        default:
                            // Do nothing for other directionalities
                            break;
                    }
                }
            }
            // Empty text, or text with no strong char and no embedding at level 0, gives unknown.
            return DIR_UNKNOWN;
        }

        /**
         * Returns the directionality of the last character with strong directionality in the text, or
         * DIR_UNKNOWN if none found.
         */
        int getExitDir() {
            // Scans backward. The last strong char at level 0 decides. Otherwise the opener of the
            // innermost level holding the last non-neutral char decides.
            pos = length;
            int embeddingLevel = 0;
            int lastNonEmptyEmbeddingLevel = 0;
            while (pos > 0) {
                switch (dirTypeBackward()) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                        if (embeddingLevel == 0) {
                            return DIR_LTR;
                        }
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            lastNonEmptyEmbeddingLevel = embeddingLevel;
                        }
                        break;
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        // An opener without a closing PDF is met at level 0 before any content and
                        // decides. For example, 'a' followed by an unclosed RLE gives RTL.
                        if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                            return DIR_LTR;
                        }
                        embeddingLevel--;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                        if (embeddingLevel == 0) {
                            return DIR_RTL;
                        }
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            lastNonEmptyEmbeddingLevel = embeddingLevel;
                        }
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                            return DIR_RTL;
                        }
                        embeddingLevel--;
                        break;
                    case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                        // Walking backward, a PDF opens a deeper level.
                        embeddingLevel++;
                        break;
                    case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                        // Just skip
                        break;
                    default:
                        // Weak chars inside an embedding mark that level. At level 0 the value
                        // stays 0 and they are skipped.
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            lastNonEmptyEmbeddingLevel = embeddingLevel;
                        }
                        break;
                }
            }
            return DIR_UNKNOWN;
        }

        final byte dirTypeForward() {
            lastChar = text.charAt(pos);
            // A surrogate pair is read as one code point and pos moves by 2. An unpaired high
            // surrogate moves it by 1. Either way the cache is bypassed.
            if (Character.isHighSurrogate(lastChar)) {
                int codePoint = Character.codePointAt(text, pos);
                pos += Character.charCount(codePoint);
                return Character.getDirectionality(codePoint);
            }
            pos++;
            byte dirType = getDirectionality(lastChar);
            if (isHtml) {
                // Process tags and entities
                if (lastChar == '<') {
                    dirType = skipTagForward();
                } else if (lastChar == '&') {
                    dirType = skipEntityForward();
                }
            }
            return dirType;
        }

        final byte dirTypeBackward() {
            lastChar = text.charAt(pos - 1);
            // This mirrors the forward case: a pair moves pos back by 2, and a lone low surrogate
            // moves it back by 1.
            if (Character.isLowSurrogate(lastChar)) {
                int codePoint = Character.codePointBefore(text, pos);
                pos -= Character.charCount(codePoint);
                return Character.getDirectionality(codePoint);
            }
            pos--;
            byte dirType = getDirectionality(lastChar);
            if (isHtml) {
                // Process tags and entities
                if (lastChar == '>') {
                    dirType = skipTagBackward();
                } else if (lastChar == ';') {
                    dirType = skipEntityBackward();
                }
            }
            return dirType;
        }

        /**
         * Advances pos past the HTML tag and returns WHITESPACE. If the tag is unterminated,
         * restores pos and returns OTHER_NEUTRALS.
         */
        private byte skipTagForward() {
            int initialPos = pos;
            while (pos < length) {
                lastChar = text.charAt(pos++);
                if (lastChar == '>') {  // Simple tag end
                    return Character.DIRECTIONALITY_WHITESPACE;
                }
                // Quoted attribute values may contain '>', so they are skipped whole.
                if (lastChar == '"' || lastChar == '\'') {  // Skip over a quoted attribute value
                    char quote = lastChar;
                    while (pos < length && (lastChar = text.charAt(pos++)) != quote) {
                        // Do nothing
                    }
                }
            }
            // Unterminated
            pos = initialPos;
            // Restores lastChar to the '<' the caller already consumed.
            lastChar = '<';
            return Character.DIRECTIONALITY_OTHER_NEUTRALS;
        }

        /**
         * Advances pos past the HTML entity, up to its closing ';' or the end of the text, and
         * returns WHITESPACE.
         */
        private byte skipEntityForward() {
            // An entity with no ';' consumes the rest of the text.
            while (pos < length && (lastChar = text.charAt(pos++)) != ';') {
                // Do nothing
            }
            return Character.DIRECTIONALITY_WHITESPACE;
        }

        /**
         * Moves pos back past the HTML tag to its opening '&lt;' and returns WHITESPACE.
         * If the tag is unterminated, restores pos and returns OTHER_NEUTRALS.
         */
        private byte skipTagBackward() {
            int initialPos = pos;
            while (pos > 0) {
                lastChar = text.charAt(--pos);
                if (lastChar == '<') {  // Simple tag start
                    return Character.DIRECTIONALITY_WHITESPACE;
                }
                // Meeting another '>' before any '<' means there is no opening for the first one,
                // so the scan gives up.
                if (lastChar == '>') {  // Unterminated
                    break;
                }
                if (lastChar == '"' || lastChar == '\'') {  // Skip over a quoted attribute value
                    char quote = lastChar;
                    while (pos > 0 && (lastChar = text.charAt(--pos)) != quote) {
                        // Do nothing
                    }
                }
            }
            // Unterminated
            pos = initialPos;
            lastChar = '>';
            return Character.DIRECTIONALITY_OTHER_NEUTRALS;
        }

        /**
         * Moves pos back past the HTML entity to its opening '&amp;' and returns WHITESPACE.
         * If the entity is unterminated, restores pos and returns OTHER_NEUTRALS.
         */
        private byte skipEntityBackward() {
            int initialPos = pos;
            while (pos > 0) {
                lastChar = text.charAt(--pos);
                if (lastChar == '&') {
                    return Character.DIRECTIONALITY_WHITESPACE;
                }
                // Meeting another ';' before any '&' means there is no entity start, so the scan
                // gives up.
                if (lastChar == ';') {  // Unterminated
                    break;
                }
            }
            // Unterminated
            pos = initialPos;
            lastChar = ';';
            return Character.DIRECTIONALITY_OTHER_NEUTRALS;
        }
    }

    /** Settings for a formatter, taken from the default locale. */
    public static final class Options {
        /**
         * Fields are read when Options is built, so each instance reflects the default locale at
         * that moment.
         */
        boolean isRtlContext = BidiTextFormatter.isRtlLocale(Locale.getDefault());
        int flags = FLAG_STEREO_RESET;
        DirectionHeuristic heuristic = BidiTextFormatter.DEFAULT_TEXT_DIRECTION_HEURISTIC;

    }
}
