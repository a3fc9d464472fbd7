package app.model;

public final class Validation {
    private Validation() {
    }

    public static final class Arguments {
        private Arguments() {
        }

        public static void checkArgument(boolean condition) {
            if (!condition) {
                throw new IllegalArgumentException();
            }
        }

        public static <T> T checkNotNull(T value) {
            if (value == null) {
                throw new NullPointerException();
            }
            return value;
        }

        public static String checkNotEmpty(String value) {
            if (value == null || value.isEmpty()) {
                throw new IllegalArgumentException("Given String is empty or null");
            }
            return value;
        }
    }
}
