package app.model;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.text.TextUtils;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.text.Normalizer;

import javax.annotation.Nullable;

/**
 * An image frame together with its metadata.
 */
public final class PrintJobInfo {

    /**
     * Builder used to set the frame data.
     */
    public static final class StateListAnimator {

        /**
         * The frame instance being constructed.
         */
        final PrintJobInfo info;

        /**
         * Constructs a new frame builder.
         */
        public StateListAnimator() {
            // The byte argument only selects the package-private constructor; the builder always
            // starts from an empty frame.
            info = new PrintJobInfo((byte) 0);
        }

        /**
         * Sets the frame data.
         *
         * @param data   The image data.
         * @param width  The image width.
         * @param height The image height.
         * @return The builder object.
         */
        public StateListAnimator setImageData(final ByteBuffer data, final int width, final int height) {
            // Rejected here so that a frame built by this builder always has image data.
            if (data == null) {
                throw new IllegalArgumentException("Null image data supplied.");
            }

            // Needs at least one byte per pixel, so 640 x 480 needs a capacity of at least 307200.
            if (data.capacity() < width * height) {
                throw new IllegalArgumentException("Invalid image data size.");
            }

            // The buffer is kept by reference, so the caller's later writes to it are seen through
            // the frame.
            info.imageData = data;
            info.actionBar.width = width;
            info.actionBar.height = height;
            // The format is always NV21, whatever the buffer holds, and the loader passes it on to
            // YuvImage as it stands.
            info.actionBar.format = ImageFormat.NV21;
            return this;
        }
    }

    /**
     * The image data, in buffer form.
     */
    @Nullable
    public ByteBuffer imageData = null;

    /**
     * Optional transaction helper; null by default.
     */
    @Nullable
    Application application = null;

    /**
     * The bitmap of the frame, if one was supplied.
     */
    @Nullable
    public Bitmap bitmap = null;

    /**
     * Information about the image size and format.
     */
    public final PrintJobInfo.ActionBar actionBar = new PrintJobInfo.ActionBar();

    /**
     * Begins a transaction on a database; also holds input validation helpers.
     */
    public static final class Application implements DrawableRes.Application {

        private SQLiteDatabase database;

        /**
         * Only this constructor supplies the database that produce uses.
         */
        public Application(android.database.sqlite.SQLiteDatabase database) {
            this.database = database;
        }

        @Override
        public Object produce() {
            // The transaction is left open, and each beginTransaction must later be matched by
            // endTransaction on the same database.
            database.beginTransaction();
            return null;
        }

        public Application() {
            super();
        }

        /**
         * Both bounds are inclusive and come from integer resources. The text must not be null.
         */
        public static boolean isLengthInRange(final android.content.Context context, final String text, final int minResId, final int maxResId) {
            final int length = text.length();
            final int min = context.getResources().getInteger(minResId);
            final int max = context.getResources().getInteger(maxResId);
            return length >= min && length <= max;
        }

        /**
         * Checks the mod-97 check digits of an IBAN.
         *
         * @param iban the number that must be checked
         * @return true if the check digits are valid
         */
        private static boolean hasValidElfChecksum(final String iban) {
            // Expects at least four characters. The only caller checks for exactly 18 first.
            try {
                final int checkDigits = Integer.parseInt(iban.substring(2, 4));
                // Moves the country code to the end and drops the check digits.
                // "NL00ABCD0123456789" becomes "ABCD0123456789NL".
                final String rearranged = new StringBuilder().append(iban).append(iban.substring(0, 2)).toString()
                        .substring(4);
                final StringBuilder digits = new StringBuilder();
                for (final char c : rearranged.toCharArray()) {
                    // Letters turn into two-digit numbers (A=10 to Z=35), so "ABCD0123456789NL"
                    // becomes "1011121301234567892321". Any other character gives -1, and the
                    // minus sign then makes BigInteger throw NumberFormatException.
                    digits.append(Character.getNumericValue(c));
                }
                // The "00" stands in for the removed check digits.
                digits.append("00");
                // The number is valid when 98 minus the remainder mod 97 equals the two digits at
                // positions 2 and 3.
                if (checkDigits == 98 - new BigInteger(digits.toString())
                        .divideAndRemainder(new BigInteger(Integer.toString(97)))[1].intValue()) {
                    return true;
                }
            } catch (NumberFormatException e) {
                // Non-numeric content makes the number invalid.
            }
            return false;
        }

        /**
         * Checks that the string is an 18-character IBAN starting with "NL" with valid check digits.
         *
         * @param account the account number that must be validated
         * @return true if the account number is valid
         */
        public static boolean isValidDutchAccount(final String account) {
            boolean result = false;

            // Empty strings and strings with spaces are rejected before any checksum work.
            if (!TextUtils.isEmpty(account) && !account.contains(" ")) {
                // Exactly 18 characters, the length of a Dutch IBAN.
                if (account.length() == 18) {
                    final boolean startsWithCountry = (TextUtils.isEmpty(account) ? false : account.startsWith("NL"));
                    boolean checksumValid = hasValidElfChecksum(account);

                    result = startsWithCountry && checksumValid;
                }
            }

            return result;
        }

        /**
         * Checks a digit-only number against a weighted modulo-11 check digit.
         * Seven-digit numbers are always accepted.
         *
         * @param number The number string to validate.
         * @return true if the number is valid, false otherwise.
         */
        public static boolean isValidBsn(final String number) {
            // Weights are read from the end of the array, so the last body digit gets 2, the one
            // before it 4, then 8, 5, 10, 9, 7, 3 and so on.
            final int[] weights = new int[]{10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            final int length = number == null ? 0 : number.length();
            int result = 0;
            int checkDigit = 1;
            final boolean empty = number == null || number.isEmpty();
            // Only ASCII digits pass. Any other character gives false.
            if (!empty && number.matches("^[0-9]+$")) {
                // Seven-digit numbers are accepted without any checksum.
                if (length == 7) {
                    result = 1;
                } else if (length >= 9 && length <= 14) {
                    // The body is (length - 2) % 10 as one digit, followed by the number from its
                    // third character on. A 9-digit number gives "7" plus 7 digits.
                    final String body = new StringBuilder().append(Integer.toString((length - 2) % 10))
                            .append(number.substring(2, length)).toString();
                    int sum = 0;
                    for (int position = 0; position < body.length(); position++) {
                        sum += Character.getNumericValue(body.charAt(body.length() - 1 - position)) * weights[14 - position];
                    }
                    // A remainder of 10 leaves the check digit at 1, and a remainder of 11 leaves
                    // result at 0. So the check digits can be 1 to 9 or 0.
                    final int remainder = 11 - sum % 11;
                    if (remainder != 10) {
                        checkDigit = remainder;
                    }
                    if (checkDigit != 11) {
                        result = checkDigit;
                    }
                    // The number must equal the check digit followed by the body. "170000001"
                    // gives the body "70000001", sum 7*3 + 1*2 = 23, and 11 - 23 % 11 = 10, which
                    // gives check digit 1, so it is valid.
                    result = new StringBuilder().append(result).append(body).toString().equals(number) ? 1 : 0;
                } else if (length == 16) {
                    // For 16 digits the body is everything after the first digit, and all 15
                    // weights are used.
                    final String body = number.substring(1, length);
                    int sum = 0;
                    for (int position = 0; position < body.length(); position++) {
                        sum += Character.getNumericValue(body.charAt(body.length() - 1 - position)) * weights[14 - position];
                    }
                    final int remainder = 11 - sum % 11;
                    if (remainder != 10) {
                        checkDigit = remainder;
                    }
                    if (checkDigit != 11) {
                        result = checkDigit;
                    }
                    result = new StringBuilder().append(result).append(body).toString().equals(number) ? 1 : 0;
                }
            }
            // Lengths 8, 15 and above 16 fall through and return false.
            return result != 0;
        }

        /**
         * Returns true when the PIN is not on the blocked list and no digit occurs four or more times.
         *
         * @param context The application context.
         * @param pin     The PIN provided.
         * @return true if the PIN is acceptable, false otherwise.
         */
        public static boolean isSimplePin(final android.content.Context context, final char[] pin) {
            // A PIN is blocked only on an exact match with an entry in this string array resource.
            final String[] blockedPins = context.getResources().getStringArray(R.array.prof_settings_new_company_footer);
            final String pinText = new String(pin);
            final int blockedCount = blockedPins.length;
            boolean isBlocked = false;
            int index = 0;
            while (index < blockedCount) {
                if (blockedPins[index].equals(pinText)) {
                    isBlocked = true;
                    break;
                } else {
                    ++index;
                }
            }

            if (!isBlocked) {
                final int[] digitCounts = new int[10];
                final int pinLength = pin.length;
                boolean hasRepeatedDigit = false;
                int position = 0;
                while (position < pinLength) {
                    final char[] digitChars = new char[]{
                            pin[position]
                    };
                    // Every character must be a digit. Any other character makes parseInt throw
                    // NumberFormatException.
                    final int digit = Integer.parseInt(new String(digitChars));
                    digitCounts[digit] += 1;
                    // The fourth occurrence of a digit rejects the PIN even when the repeats are
                    // not adjacent. "1211" passes, but "12111" does not.
                    if (digitCounts[digit] >= 4) {
                        hasRepeatedDigit = true;
                        break;
                    } else {
                        ++position;
                    }
                }

                return !hasRepeatedDigit;
            } else {
                return false;
            }
        }

        /**
         * Checks the format of a Dutch IBAN after removing diacritics and the characters matched by
         * the plain-text filter.
         *
         * @param iban the IBAN that must be validated
         * @return true if the IBAN has the expected format
         */
        public static boolean isValidIban(final String iban) {
            String normalized = iban;
            TextPatterns.Kind filter = TextPatterns.Kind.PLAIN_TEXT;
            if (normalized != null) {
                // Removes diacritics after NFD decomposition, then deletes whatever the filter's
                // string matches when used as a regular expression.
                normalized = Normalizer.normalize(normalized, Normalizer.Form.NFD)
                        .replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                        .replaceAll(filter.toString(), "");
            }

            if (normalized != null) {
                normalized = normalized.toUpperCase(DutchTextFormatter.getLocale());
            } else {
                normalized = null;
            }

            // The whole string must match: "NL", 2 digits, 4 letters, 10 digits, 18 characters in
            // total. "nl00abcd0123456789" passes after upper-casing. The check digits are not
            // verified here.
            return normalized != null && normalized.matches("^NL\\d{2}[A-Z]{4}\\d{10}");
        }
    }

    /**
     * Gets information about the image size and format.
     *
     * @return The frame metadata.
     */
    public final PrintJobInfo.ActionBar actionBar() {
        return actionBar;
    }

    /**
     * Provides information about the image size and format.
     */
    public static final class ActionBar {

        /**
         * The width of the frame.
         */
        public int width;

        /**
         * The height of the frame.
         */
        public int height;

        /**
         * The image format; -1 while unset.
         */
        public int format = -1;

        int rowStride;

        long timestamp;

        int extra;

        /**
         * Creates a new metadata object with unset format.
         */
        public ActionBar() {

        }

        /**
         * Creates a new metadata object by copying another metadata object
         *
         * @param other the metadata object intended for copying
         */
        public ActionBar(PrintJobInfo.ActionBar other) {
            // Copies all six fields, including those without public setters.
            width = other.width;
            height = other.height;
            rowStride = other.rowStride;
            timestamp = other.timestamp;
            extra = other.extra;
            format = other.format;
        }

        /**
         * Returns the width.
         *
         * @return The width.
         */
        public final int width() {
            return width;
        }

        /**
         * Returns the height.
         *
         * @return The height.
         */
        public final int height() {
            return height;
        }

        /**
         * Returns the row stride.
         *
         * @return The row stride.
         */
        public final int rowStride() {
            return rowStride;
        }

        /**
         * Returns the timestamp.
         *
         * @return The timestamp.
         */
        public final long timestamp() {
            return timestamp;
        }

        /**
         * Returns the extra value.
         *
         * @return The extra value.
         */
        public final int extra() {
            return extra;
        }
    }

    /**
     * Prevents outside instantiation.
     */
    private PrintJobInfo() {
        // Frames are created only through the builder.
        super();
    }

    /**
     * Used by the builder.
     */
    PrintJobInfo(byte unused) {
        // The byte argument exists only to tell this constructor apart from the private one.
        this();
    }
}
