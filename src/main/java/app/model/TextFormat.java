package app.model;

public final class TextFormat {
    private TextFormat() {
    }

    /** What is stripped from a text before it is shown; toString gives the pattern to remove. */
    public enum StripPattern {
        PLAIN_TEXT("<[^>]*>");

        private final String regex;

        StripPattern(String regex) {
            this.regex = regex;
        }

        @Override
        public String toString() {
            return regex;
        }
    }
}
