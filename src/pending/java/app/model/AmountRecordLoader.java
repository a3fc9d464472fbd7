/*
 * Reads an account group type, sequence number, title, address type, two optional amounts and a
 * description from a Bundle, packs them into an AmountRecord, and sends it through a service
 * reached by reflection. Each Bundle key is built at run time by decode from the static chars
 * table before the lookup. The BaseJsonEntity returned by the reflective call is posted to the
 * result holder of the ItemWrapper loaded from itemProvider. Any throwable, checked or not, leaves
 * execute unchanged through rethrow.
 */
package app.model;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import java.math.BigDecimal;
import java.math.MathContext;

public final class AmountRecordLoader extends ServiceCallTask {
    /**
     * Shared counters that execute updates modulo 128, so after an update each holds a value from
     * 0 to 127.
     */
    private static int sequence;
    private static int cursor = 1;
    /**
     * Table that decode copies its slice from; params[0] and params[1] give the start and length
     * of that slice.
     */
    private static char[] chars = {};

    public AmountRecordLoader(IntentContext intentContext, Bundle bundle) {
        super(intentContext, bundle);
    }

    @Override
    public final void execute(Bundle bundle) {
        try {
            int[] params = {};
            byte[] bits = {0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 1, 1, 1, 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1};
            Object[] result = new Object[1];
            decode(false, params, bits, result);
            // Enum.valueOf throws NullPointerException when the value is absent and
            // IllegalArgumentException for an unknown name; the outer catch passes either on
            // through rethrow.
            AccountGroupType accountGroupType = AccountGroupType.valueOf(bundle.getString(((String) result[0]).intern()));
            int sequenceNumber = getCount(bundle);
            int[] params2 = {};
            byte[] bits2 = {};
            Object[] result2 = new Object[1];
            decode(true, params2, bits2, result2);
            String string = bundle.getString(((String) result2[0]).intern());
            int[] params3 = {};
            Object[] result3 = new Object[1];
            decode(true, params3, null, result3);
            AddressType addressType = AddressType.valueOf(bundle.getString(((String) result3[0]).intern()));
            int[] params4 = {};
            byte[] bits4 = {};
            Object[] result4 = new Object[1];
            decode(true, params4, bits4, result4);
            String amountKey = ((String) result4[0]).intern();
            // A missing amount leaves the field null; otherwise it is rounded to DECIMAL32, seven
            // significant digits with half-even rounding, so "1234.56789" becomes 1234.568.
            BigDecimal round = bundle.getString(amountKey) != null ? new BigDecimal(bundle.getString(amountKey))
                    .round(MathContext.DECIMAL32) : null;
            int[] params5 = {};
            byte[] bits5 = {};
            Object[] result5 = new Object[1];
            decode(false, params5, bits5, result5);
            String secondAmountKey = ((String) result5[0]).intern();
            BigDecimal secondAmount;
            if (bundle.getString(secondAmountKey) != null) {
                secondAmount = new BigDecimal(bundle.getString(secondAmountKey));
                // With cursor at its start value 1, next is 24 and sequence becomes 24.
                int next = cursor + 23;
                sequence = next % 128;
                int parity = next % 2;
            } else {
                secondAmount = null;
            }
            // Same null-preserving rounding as the first amount.
            BigDecimal secondRound = secondAmount != null ? secondAmount.round(MathContext.DECIMAL32) : null;
            int[] params6 = {};
            byte[] bits6 = {};
            Object[] result6 = new Object[1];
            decode(true, params6, bits6, result6);
            String description = bundle.getString(((String) result6[0]).intern());
            Integer.valueOf(sequenceNumber);
            ItemWrapper itemWrapper = itemProvider.load();
            AmountRecord amountRecord = new AmountRecord();
            amountRecord.accountGroupType = accountGroupType;
            amountRecord.sequenceNumber = sequenceNumber;
            amountRecord.title = string;
            amountRecord.addressType = addressType;
            amountRecord.amount = round;
            amountRecord.secondaryAmount = secondRound;
            amountRecord.description = description;
            SentinelRecord sentinelRecord = new SentinelRecord();
            // The service is fetched reflectively: a no-argument method named read, on the class
            // returned by WebSettings.write, is invoked with accountKey as the receiver.
            AccountKey accountKey = itemWrapper.callbacks.getAccountKey();
            Object service;
            try {
                int classId = TextUtils.getTrimmedLength("") + 4;
                long uptimeMillis = SystemClock.uptimeMillis();
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                service = ((Class) WebSettings.write(classId,
                        694 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                        (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1)))
                        .getMethod("read", null).invoke(accountKey, null);
            } catch (Throwable th) {
                // Reflection wraps the real failure; surface the original cause
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            BaseJsonEntity response;
            try {
                // The array order must match the looked-up signature (String, BaseJsonEntity,
                // BaseJsonEntity, int); the 10000 is boxed to Integer and unboxed by invoke for
                // the int parameter.
                Object[] arguments = new Object[4];
                arguments[3] = 10000;
                arguments[2] = sentinelRecord;
                arguments[1] = amountRecord;
                arguments[0] = "";
                response = (BaseJsonEntity) ((Class) WebSettings.write(Color.red(0) + 4,
                        713 - View.combineMeasuredStates(0, 0), (char) (-16755254 - Color.rgb(0, 0, 0))))
                        .getMethod("read", String.class, BaseJsonEntity.class, BaseJsonEntity.class, int.class)
                        .invoke(service, arguments);
            } catch (Throwable th) {
                // As with the service lookup, a throwable without a cause is rethrown as it is.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // The holder is reset first, then the service response is posted to it.
            itemWrapper.resultHolder.reset();
            itemWrapper.resultHolder.post(response);
            // Updates cursor from sequence the same way the amount branch updates sequence from
            // cursor; sequence 24 gives next 113 and cursor 113.
            int next = sequence + 89;
            cursor = next % 128;
            int parity = next % 2;
        } catch (Throwable thrown) {
            // rethrow always throws, so the throw here only marks the end of this path for the
            // compiler.
            throw rethrow(thrown);
        }
    }

    // Rebuilds an obfuscated string from the character table
    private static void decode(boolean reverse, int[] params, byte[] bits, Object[] result) {
        String decoded;
        // The whole rebuild holds TracingConfig.lock because the loop counter TracingConfig.index
        // is a shared static field.
        synchronized (TracingConfig.lock) {
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = chars;
            char[] buffer = new char[length];
            System.arraycopy(source, start, buffer, 0, length);
            // When bits is given, each output char is twice the stored char, plus one if its bit
            // is 1, minus the previous output; stored 3 with bit 1 and no previous gives 7, then
            // stored 5 with bit 0 gives 10 - 7 = 3.
            if (bits != null) {
                char[] expanded = new char[length];
                TracingConfig.index = 0;
                char previous = '\0';
                while (TracingConfig.index < length) {
                    if (bits[TracingConfig.index] == 1) {
                        expanded[TracingConfig.index] = (char) ((buffer[TracingConfig.index] << 1) + 1 - previous);
                    } else {
                        expanded[TracingConfig.index] = (char) ((buffer[TracingConfig.index] << 1) - previous);
                    }
                    previous = expanded[TracingConfig.index];
                    TracingConfig.index++;
                }
                buffer = expanded;
            }
            // Rotates left by rotation places: for length 5 and rotation 2, split is 3 and abcde
            // becomes cdeab.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(buffer, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, buffer, split, rotation);
                System.arraycopy(copy, rotation, buffer, 0, split);
            }
            // Reversal comes after the rotation and the two steps do not commute: abcde rotated by
            // 2 and then reversed is baedc.
            if (reverse) {
                char[] reversed = new char[length];
                TracingConfig.index = 0;
                while (TracingConfig.index < length) {
                    reversed[TracingConfig.index] = buffer[length - TracingConfig.index - 1];
                    TracingConfig.index++;
                }
                buffer = reversed;
            }
            // Subtracts shift from every char; params[2] holds the same value as shift.
            if (shift > 0) {
                TracingConfig.index = 0;
                while (TracingConfig.index < length) {
                    buffer[TracingConfig.index] = (char) (buffer[TracingConfig.index] - params[2]);
                    TracingConfig.index++;
                }
            }
            decoded = new String(buffer);
        }
        // Written after the lock is released; callers read result[0] and cast it to String.
        result[0] = decoded;
    }

    // Throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // throwable propagates without being wrapped.
        throw (T) thrown;
    }
}
