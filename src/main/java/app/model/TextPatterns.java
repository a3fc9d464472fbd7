package app.model;

/**
 * Patterns of the characters that a field may not hold. The text is first stripped of its
 * accents, then every match of the kind's pattern (toString) is removed.
 */
public final class TextPatterns {

    private TextPatterns() {
    }

    public enum Kind {
        /** Anything but letters and digits: account numbers and IBANs are grouped and compared without spaces. */
        PLAIN_TEXT("[^A-Za-z0-9]"),
        /** The creditor name of a payment request: anything outside the SEPA Latin character set. */
        CREDITOR_NAME("[^A-Za-z0-9/?:().,'+ -]"),
        /** A user name: the SEPA Latin set with the underscore and at sign. */
        PLAIN_TEXT_EXTRA("[^A-Za-z0-9/?:().,'+ _@-]"),
        /** A nickname: letters, digits and spaces only. */
        BASIC("[^A-Za-z0-9 ]"),
        /** A payment description, which may also hold the wider SEPA set. */
        ADVANCED("[^A-Za-z0-9/?:().,'+ &*$%@!=;#_\"<>-]");

        private final String pattern;

        Kind(String pattern) {
            this.pattern = pattern;
        }

        @Override
        public String toString() {
            return pattern;
        }
    }
}
