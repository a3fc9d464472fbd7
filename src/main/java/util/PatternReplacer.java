package util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replaces every match of a regular expression with a literal text.
 */
public final class PatternReplacer {
    private final Pattern pattern;

    public PatternReplacer(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public final String replace(CharSequence input, String replacement) {
        return pattern.matcher(input).replaceAll(Matcher.quoteReplacement(replacement));
    }
}
