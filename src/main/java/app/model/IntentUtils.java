/*
 * Reads a name-check record and two strings from an Intent and drives a Callbacks implementation
 * to show the outcome. handleIntent gets each extra key from decode, forwards both strings through
 * putExtra, then sets titles and status and picks a message resource from the record's result.
 * checkFields is a separate predicate over scope, action and categories. The static seed and
 * counter are rewritten on many paths but are read only in the branch conditions covered by the
 * field comment.
 */
package app.model;

import android.content.Intent;

import nl.snsbank.snsbankieren.R;

public final class IntentUtils {
    /**
     * Receives the effects of handleIntent: putExtra comes first, and then, for a record with a
     * result, setTitles and setStatus come before at most one showMessage or complete call.
     */
    public interface Callbacks {
        void putExtra(String firstExtra, String secondExtra);

        void complete();

        void setFlag(boolean hideRefreshAction);

        void setStatus(int status);

        void setTitles(String agentName, String agentCompanyName, String intentAction);

        void showMessage(int messageId, boolean isError,
                String agentName, String... messageParams);
    }

    // Opaque predicate state: seed always stays even and counter odd, so the branches testing them never run.
    private static int seed;
    private static int counter = 1;
    /**
     * Source table that decode copies a slice from, using an offset and a length; it is read under
     * DecoderState.lock.
     */
    private static char[] encoded = {};

    /**
     * Returns true when a scope is present and not ignored, when an action is present, or when
     * there is no scope and categories is non-null and differs from agentName. Example: scope
     * null, action null, categories "a" and agentName "a" give false; with agentName "b" the
     * result is true.
     */
    public static boolean checkFields(String scope, String intentAction, String intentCategories, boolean ignoreScope,
            String agentName) {
        int i = seed + 55;
        counter = i % 128;
        if (i % 2 == 0) {
            int quotient = 98 / 0;
        }
        // ignoreScope masks scope only here; the categories test below still needs scope itself to
        // be null.
        boolean hasScope = scope != null && !ignoreScope;
        boolean hasAction;
        if (intentAction != null) {
            hasAction = true;
        } else {
            int i2 = counter + 113;
            seed = i2 % 128;
            hasAction = false;
        }
        boolean categoriesChanged;
        if (scope == null && intentCategories != null) {
            int i3 = seed + 5;
            counter = i3 % 128;
            if (i3 % 2 == 0) {
                boolean equals = intentCategories.equals(agentName);
                ((IntentUtils) null).baseHashCode();
                categoriesChanged = !equals;
            } else {
                categoriesChanged = !intentCategories.equals(agentName);
            }
        } else {
            categoriesChanged = false;
        }
        // False needs all three tests to fail, so categoriesChanged alone can still make the
        // result true.
        if (!hasScope && !hasAction) {
            int i4 = seed + 87;
            counter = i4 % 128;
            if (i4 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (!categoriesChanged) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true when the intent has no record, or when the result is MATCHING and there is no
     * account number; any other record, including one whose result is null, gives false.
     */
    public static boolean handleIntent(Intent intent, Callbacks callbacks) {
        Object[] decoded = new Object[1];
        decode(false, new int[0], new byte[0], decoded);
        // The record is cast to StatusRecord2, so a parcelable of another type under this key
        // fails the cast.
        StatusRecord2 statusRecord2 = (StatusRecord2) intent.getParcelableExtra(((String) decoded[0]).intern());
        byte[] bits = new byte[]{1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 1, 0, 0, 1};
        decoded = new Object[1];
        decode(true, new int[0], bits, decoded);
        // This first string is reused below as the agent name for the not-matching messages.
        String stringExtra = intent.getStringExtra(((String) decoded[0]).intern());
        bits = new byte[]{0, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 1};
        decoded = new Object[1];
        decode(false, new int[0], bits, decoded);
        // Both strings are forwarded before the record is checked, so the callbacks get them even
        // when the method returns early.
        callbacks.putExtra(stringExtra, intent.getStringExtra(((String) decoded[0]).intern()));
        if (statusRecord2 != null && statusRecord2.result != null) {
            int i = seed + 19;
            counter = i % 128;
            String name = statusRecord2.name;
            String companyName = statusRecord2.companyName;
            String accountNumber = statusRecord2.accountNumber;
            // The number goes through formatAccountNumber and then loses every space;
            // formattedNumber stays null when the record has no number.
            String formattedNumber = accountNumber != null ? DutchTextFormatter.formatAccountNumber(accountNumber).replace(" ", "") : null;
            boolean isError = statusRecord2.error;
            // In most cases below, this flag picks one of two message resources: one for when a
            // number is present and one for when it is not.
            boolean hasAccountNumber = formattedNumber != null;
            // Titles and status are set for every non-null result, even for the default branch
            // that shows no message.
            callbacks.setTitles(name, companyName, formattedNumber);
            callbacks.setStatus(statusRecord2.status);
            int i2 = seed + 101;
            counter = i2 % 128;
            switch (statusRecord2.result) {
                case MATCHING: {
                    // MATCHING shows a message only when a number exists; without one it calls
                    // complete and is the only case that returns true.
                    if (hasAccountNumber) {
                        callbacks.showMessage(R.string.MATCHING_with_name, isError, null, formattedNumber);
                        break;
                    }
                    callbacks.complete();
                    int i3 = counter + 55;
                    seed = i3 % 128;
                    return true;
                }
                case IBAN_INVALID:
                    callbacks.showMessage(R.string.IBAN_INVALID, isError, null, formattedNumber);
                    break;
                case NAME_INVALID:
                    callbacks.showMessage(hasAccountNumber ? 2131887448 : 2131887447, isError, null, formattedNumber);
                    break;
                case SERVICE_UNAVAILABLE:
                    // Unlike the other cases, this one always passes false as isError and ignores
                    // the record's error flag.
                    callbacks.showMessage(R.string.SERVICE_UNAVAILABLE, false, null, formattedNumber);
                    break;
                case IBAN_UNKNOWN:
                    callbacks.showMessage(hasAccountNumber ? 2131887446 : 2131887445, isError, null, formattedNumber);
                    break;
                case IBAN_INACTIVE: {
                    callbacks.showMessage(hasAccountNumber ? 2131887443 : 2131887442, isError, null, formattedNumber);
                    int i3 = seed + 125;
                    counter = i3 % 128;
                    break;
                }
                case SUGGESTION_PERSON:
                    callbacks.showMessage(hasAccountNumber ? 2131887459 : 2131887458, isError, null, name, formattedNumber);
                    break;
                case SUGGESTION_ORGANIZATION: {
                    // With a company name, the message gets name, companyName and number as
                    // parameters; without one it falls back to name and number.
                    if (companyName != null) {
                        int i3 = counter + 99;
                        seed = i3 % 128;
                        if (i3 % 2 != 0) {
                            int length = ((Object[]) null).length;
                        }
                        int messageId = hasAccountNumber ? 2131887457 : 2131887454;
                        callbacks.showMessage(messageId, isError, null, name, companyName, formattedNumber);
                        break;
                    }
                    callbacks.showMessage(hasAccountNumber ? 2131887456 : 2131887455, isError, null, name, formattedNumber);
                    break;
                }
                case NOT_MATCHING_PERSON:
                    // The not-matching cases pass the intent's first string as agentName, where
                    // every other case passes null.
                    callbacks.showMessage(hasAccountNumber ? 2131887450 : 2131887449, isError, stringExtra, formattedNumber);
                    break;
                case NOT_MATCHING_UNKNOWN:
                case NOT_SUPPORTED_BY_APP:
                    callbacks.showMessage(hasAccountNumber ? 2131887452 : 2131887451, isError, stringExtra, formattedNumber);
                    break;
                // Results not listed leave only titles and status set and end with false.
                default:
                    break;
            }
        } else if (statusRecord2 == null) {
            return true;
        }
        return false;
    }

    // Decodes a string from the encoded table and stores it in out[0].
    private static void decode(boolean reverse, int[] params, byte[] bits, Object[] out) {
        String result;
        // The lock is needed because DecoderState.index is a shared static loop counter; calls
        // running at the same time would otherwise move each other's index.
        synchronized (DecoderState.lock) {
            // params holds offset, length, shift and rotation in that order, and chars starts as a
            // copy of that slice of encoded.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encoded;
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            // When bits is given, each output char is twice the input char, plus its bit, minus
            // the previous output char. Example: chars {3, 5} with bits {1, 0} give 3*2+1-0 = 7,
            // then 5*2+0-7 = 3. bits must have at least length entries.
            if (bits != null) {
                char[] unpacked = new char[length];
                DecoderState.index = 0;
                char previous = '\0';
                while (DecoderState.index < length) {
                    if (bits[DecoderState.index] == 1) {
                        unpacked[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) + 1 - previous);
                    } else {
                        unpacked[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) - previous);
                    }
                    previous = unpacked[DecoderState.index];
                    DecoderState.index++;
                }
                chars = unpacked;
            }
            // Rotates left by rotation: "abcde" with rotation 2 becomes "cdeab". The separate copy
            // is needed because source and target ranges in chars overlap.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
            }
            // Reversal comes after rotation; swapping the two steps would give a different string.
            if (reverse) {
                char[] reversed = new char[length];
                DecoderState.index = 0;
                while (DecoderState.index < length) {
                    reversed[DecoderState.index] = chars[(length - DecoderState.index) - 1];
                    DecoderState.index++;
                }
                chars = reversed;
            }
            // The shift is subtracted last, after unpacking, rotation and reversal.
            if (shift > 0) {
                DecoderState.index = 0;
                while (DecoderState.index < length) {
                    chars[DecoderState.index] = (char) (chars[DecoderState.index] - params[2]);
                    DecoderState.index++;
                }
            }
            result = new String(chars);
        }
        // out belongs to the caller, so the result is stored after the lock is released.
        out[0] = result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
