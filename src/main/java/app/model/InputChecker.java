package app.model;

/**
 * Checks on text typed into input fields before it is cleaned.
 */
final class InputChecker {

    private InputChecker() {
    }

    static final class Rules {

        private Rules() {
        }

        /**
         * Whether there is text to clean; like the other cleaners, only null is passed over.
         */
        static boolean isAllowed(String text) {
            return text != null;
        }
    }
}
