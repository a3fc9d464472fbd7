package app.model;

public class AccountActions extends AppBaseActivity implements AccountHostContract.Callback, AccountScreenContract.Callback, TransactionSyncListener.Callback, LoginActivityContract.Callback,
        MenuActivity.Callback, AccountTabsFragment.Callback, TermsFragment.Callback, AccountBalanceFragment.Callback, SettingsOverviewFragment2.Callback, SettingsFragment.Callback,
        LimitsFragment.Callback, AccountSettingsFragment.Callback, SettingsFragment3.Callback, SettingsOverviewFragment.Callback, AccountListAdapter3.Callback, MobilePaymentSettings.Callback,
        BaseTabFragment.Callback, TransactionListFragment4.Callback, Psd2AccountFragment.Callback, BankListFragment.Callback, Psd2PermissionFragment.Callback, AccountDialog.Callback,
        SecretWriteTask.Callback, SetUserLimitDialog.Callback, DataWriteTask.Callback, KeyRegistrationTask.Callback, KeyGenerationTask.Callback, SignatureVerifyTask.Callback, FingerprintRegistrationDialog.Callback, FingerprintSettingsFragment.Callback, SafeScreen.Callback, SupportSettingsFragment.Callback, ListScreen.Callback, SafeToSpendFragment2.Callback, AccountSettingsFragment2.Callback, OnboardingTransactionsFragment.Callback, AccountFlowContract.Callback {

    final class StringDecoder extends android.content.BroadcastReceiver{
        private static int baseIndex = 1166411256;
        private static int seedA = 903678098;
        private static short[] shortTable;
        private static int subtractKey = 118;
        private static int addKey = 13;
        private static byte[] byteTable;

        // Shifts each char, optionally rotates the result by 'shift' and optionally reverses it.
        private static void decodeChars(boolean reverse, char[] input, int length, int shiftBy, int shift, java.lang.Object[] out) {
            java.lang.String result;
            // CharDecoderState holds the loop index and current char as shared static fields, so
            // every call must hold this lock or concurrent calls would corrupt each other's index.
            synchronized (CharDecoderState.lock) {
                char[] charArr = new char[length];
                CharDecoderState.index = 0;
                while (CharDecoderState.index < length) {
                    CharDecoderState.current = input[CharDecoderState.index];
                    charArr[CharDecoderState.index] = 
                             (char)(CharDecoderState.current + shiftBy);
                    // Char arithmetic wraps modulo 65536, so adding shiftBy and then subtracting
                    // subtractKey never throws, even when the value goes out of range.
                    charArr[CharDecoderState.index] -= subtractKey;
                    CharDecoderState.index++;
                }
                if (shift > 0) {
                    CharDecoderState.rotation = shift;
                    char[] charArr2 = new char[length];
                    java.lang.System.arraycopy(charArr, 0, charArr2, 0, length);
                    // This rotates left by shift. For example, with length 5 and shift 2, "abcde"
                    // becomes "cdeab". A shift larger than length makes arraycopy throw
                    // IndexOutOfBoundsException.
                    java.lang.System.arraycopy(charArr2, 0, charArr, length - CharDecoderState.rotation,
                             CharDecoderState.rotation);
                    java.lang.System.arraycopy(charArr2, CharDecoderState.rotation, charArr, 0,
                            length - CharDecoderState.rotation);
                }
                if (reverse) {
                    char[] charArr3 = new char[length];
                    CharDecoderState.index = 0;
                    while (CharDecoderState.index < length) {
                        charArr3[CharDecoderState.index] = 
                                 charArr[length - CharDecoderState.index - 1];
                        CharDecoderState.index++;
                    }
                    charArr  = charArr3;
                }
                result = new java.lang.String(charArr);
            }
            // The result is passed back through out[0], so the caller must supply an array of at
            // least one element.
            out[0] = result;
        }

        // Builds a string by walking the byte (or short) table backwards and accumulating deltas.
        private static void decodeString(int code, int param1, short param2, int param3, byte param4, java.lang.Object[] out) {
            java.lang.String result;
            synchronized (StringDecoderState.lock) {
                java.lang.StringBuilder sb = new java.lang.StringBuilder();
                int i = param3 + addKey;
                // A sum of -1 means the length is read from the table at baseIndex + param1, and
                // the start position moves one entry further to step past that length entry.
                boolean altFlag = i == -1;
                if (altFlag) {
                    if (byteTable != null) {
                        i = (byte) (byteTable[baseIndex + param1] + addKey);
                    } else {
                        i = (short)(shortTable[baseIndex + param1] + addKey);
                    }
                }
                // If the length is zero or negative, the builder stays empty and the result is an
                // empty string.
                if (i > 0) {
                    // The position starts here and moves backwards, reading i - 1 entries. Each
                    // entry is a delta added to the previous char, so one wrong entry shifts every
                    // char after it.
                    StringDecoderState.position = param1 + i - 2 + baseIndex + (altFlag ? 1 : 0);
                    StringDecoderState.current = (char) (code + seedA);
                    sb.append(StringDecoderState.current);
                    StringDecoderState.previous = StringDecoderState.current;
                    StringDecoderState.count = 1;
                    while (StringDecoderState.count < i) {
                        // byteTable takes precedence over shortTable. If both are null, this
                        // throws NullPointerException.
                        if (byteTable != null) {
                            byte b = byteTable[StringDecoderState.position--];
                            StringDecoderState.current = (char) (StringDecoderState.previous + ((byte) (b + param2) ^ param4));
                        } else {
                            short s = shortTable[StringDecoderState.position--];
                            StringDecoderState.current = (char) (StringDecoderState.previous + ((short) (s + param2) ^ param4));
                        }
                        sb.append(StringDecoderState.current);
                        StringDecoderState.previous = StringDecoderState.current;
                        StringDecoderState.count++;
                    }
                }
                result = sb.toString();
            }
            out[0] = result;
        }

        /**
         * The unchecked cast lets a checked exception be thrown without declaring it. The method
         * never returns normally.
         */
        private <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable th) throws T {
            throw (T) th;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
