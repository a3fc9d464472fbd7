package app.model;

import android.content.Context;

public final class Validation {
    private Validation() {
    }

    public static final class Rules {
        // The app PIN has five digits, as the PIN-dots screen (app.PinCodeFragment) counts them.
        private static final int PIN_LENGTH = 5;

        private Rules() {
        }

        public static boolean isValidPin(Context context, char[] pin) {
            if (pin == null || pin.length != PIN_LENGTH) {
                return false;
            }
            for (char c : pin) {
                if (c < '0' || c > '9') {
                    return false;
                }
            }
            return true;
        }

        /**
         * Whether the text length lies within the two integer resources, bounds included.
         */
        public static boolean isValidInput(Context context, String text, int minLengthRes, int maxLengthRes) {
            if (text == null) {
                return false;
            }
            int length = text.length();
            return length >= context.getResources().getInteger(minLengthRes)
                    && length <= context.getResources().getInteger(maxLengthRes);
        }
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
