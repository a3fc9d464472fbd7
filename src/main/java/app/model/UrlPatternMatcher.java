package app.model;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Matches a URL against allowed entries, each put literally into a pattern format at its %s.
 */
public final class UrlPatternMatcher {

    private UrlPatternMatcher() {
    }

    public static boolean matches(String url, List<String> entries, String format) {
        for (String entry : entries) {
            if (Pattern.matches(String.format(format, Pattern.quote(entry)), url)) {
                return true;
            }
        }
        return false;
    }
}
