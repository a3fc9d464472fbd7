/*
 * Builds a payment request from the recurring payment taken from the bundle, plus three optional
 * bundle values: enabled (default true), position (default -1) and editing (default false). The
 * payment's accounts, names, amount, currency, frequency and dates are copied into PaymentDetails
 * with an empty reference. The details are wrapped with the three values in an AccountKey. After
 * tracking, a service is got from the gateway's client by reflection, and its four-argument read
 * fills a ReferenceRecord, whose id and payload are sent with the returned entity through
 * sendPaymentResult.
 */
package app.model;

import android.os.Bundle;
import android.os.Process;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class StateRestorer3 extends ServiceCallTask {
    private static int counter;
    private static boolean useFirst = true;
    private static int index = 1;
    /**
     * Lookup table that decodeStr indexes; the char it finds has offset subtracted.
     */
    private static char[] table = {};
    /**
     * Starts true, so decodeStr takes its byte-array branch unless this flag is changed first.
     */
    private static boolean useBytes = true;
    /**
     * Subtracted from every char that decodeStr looks up.
     */
    private static int offset = 117;

    public StateRestorer3(IntentContext intentContext, Bundle bundle) {
        super(intentContext, bundle);
    }

    @Override
    public final void execute(Bundle bundle) {
        try {
            RecurringPayment payment = getRecurringPayment(bundle);
            int enabledShift = TextUtils.lastIndexOf("", '0', 0, 0) + 128;
            byte[] enabledKey = {};
            Object[] decodedEnabled = new Object[1];
            decodeStr(enabledShift, null, enabledKey, null, decodedEnabled);
            // The two-argument getBoolean returns the given default, true, when the key is
            // missing.
            boolean enabled = bundle.getBoolean(((String) decodedEnabled[0]).intern(), true);
            String sourceAccount = payment.sourceAccount;
            String targetAccount = payment.targetAccount;
            int positionShift = TextUtils.lastIndexOf("", '0') + 128;
            byte[] positionKey = {};
            Object[] decodedPosition = new Object[1];
            decodeStr(positionShift, null, positionKey, null, decodedPosition);
            // -1 marks that no position was supplied; the hasPosition test below checks for it.
            int position = bundle.getInt(((String) decodedPosition[0]).intern(), -1);
            int editingShift = 126 - Process.getGidForName("");
            byte[] editingKey = {};
            Object[] decodedEditing = new Object[1];
            decodeStr(editingShift, null, editingKey, null, decodedEditing);
            boolean editing = bundle.getBoolean(((String) decodedEditing[0]).intern(), false);
            boolean hasPosition = false;
            // hasPosition stays false for the -1 sentinel. For any other position it is set only
            // when counter + 43 is odd.
            if (position != -1) {
                int next = counter + 43;
                index = next % 128;
                if (next % 2 != 0) {
                    hasPosition = true;
                }
            }
            PaymentDetails details = new PaymentDetails();
            details.sourceAccount = sourceAccount;
            details.sourceName = payment.sourceName;
            details.targetAccount = targetAccount;
            details.targetName = payment.targetName;
            details.reference = "";
            details.amount = payment.amount;
            details.currency = payment.currency;
            details.frequency = payment.frequency;
            details.startDate = payment.startDate;
            details.endDate = payment.endDate;
            Boolean.valueOf(enabled);
            Integer.valueOf(position);
            Boolean.valueOf(editing);
            // The tracker gets both accounts, hasPosition, editing and the payment type, but not
            // the amount or dates.
            this.context.getTracker().trackPayment(sourceAccount, targetAccount, hasPosition, editing, payment.paymentType);
            EventGateway eventSender = this.context.getEventSender();
            AccountKey accountKey = new AccountKey();
            accountKey.details = details;
            accountKey.enabled = enabled;
            accountKey.position = position;
            accountKey.editing = editing;
            // Filled by read; afterwards its id and payload are passed to sendPaymentResult.
            ReferenceRecord referenceRecord = new ReferenceRecord();
            ServiceClient client = eventSender.services.getClient();
            Object service;
            try {
                // Thread priority + 20 is between 0 and 39, so the shift by 6 gives 0 and the
                // first argument is 4. The trimmed length of "" is 0, so the second is 693.
                service = ((Class) ClassResolver.resolve(4 - (Process.getThreadPriority(0) + 20 >> 6),
                        693 - TextUtils.getTrimmedLength(""),
                        (char) (MotionEvent.axisFromString("") + 1))).getMethod("read", null)
                        .invoke(client, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseJsonEntity baseJsonEntity;
            try {
                Object[] args = new Object[4];
                args[3] = 10000;
                args[2] = referenceRecord;
                args[1] = accountKey;
                args[0] = "";
                // 0 quarter-seconds convert to 0.0 degrees, so the sign test gives 0 and resolve's
                // first argument is 4. With a short fade duration and an empty trimmed string,
                // resolve gets 4, 713 and char 21962.
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                baseJsonEntity = (BaseJsonEntity) ((Class) ClassResolver.resolve(4
                        - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                        713 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (char) (TextUtils.getTrimmedLength("") + 21962)))
                        .getMethod("read", String.class, BaseJsonEntity.class, BaseJsonEntity.class, int.class)
                        .invoke(service, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Prepares the channel before the send, the same order as the other tasks.
            eventSender.channel.prepare();
            EventChannel channel = eventSender.channel;
            String referenceId = referenceRecord.id;
            String description = referenceRecord.description;
            channel.sendPaymentResult(referenceId, referenceRecord.payload, baseJsonEntity);
            counter = (index + 53) % 128;
        } catch (Throwable thrown) {
            // Passes checked throwables from the reflective calls out of execute unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string through the lookup table into out[0].
    private static void decodeStr(int shift, char[] chars, byte[] bytes, int[] codes, Object[] out) {
        // Output char p comes from input element length - 1 - p, so the input is read in reverse.
        // That element gives an index into the table: shift is added for bytes and subtracted for
        // chars or codes. The table char found there, minus offset, is the output. For example,
        // with three bytes, output 0 is table[bytes[2] + shift] - 117. Only the array for the
        // chosen branch is read, so callers may pass null for the other two.
        String str;
        Object lock = ReverseDecoderState.lock;
        // length and position live in shared static fields of ReverseDecoderState, so every branch
        // runs under this one lock.
        synchronized (lock) {
            char[] alphabet = table;
            int base = offset;
            if (useBytes) {
                char[] decoded = new char[bytes.length];
                ReverseDecoderState.length = decoded.length;
                ReverseDecoderState.position = 0;
                while (ReverseDecoderState.position < ReverseDecoderState.length) {
                    // bytes are signed, from -128 to 127, so shift must be large enough to keep
                    // bytes[i] + shift from falling below 0.
                    decoded[ReverseDecoderState.position] = (char) (alphabet[bytes[(ReverseDecoderState.length - 1) - ReverseDecoderState.position] + shift] - base);
                    ReverseDecoderState.position++;
                }
                str = new String(decoded);
            } else if (useFirst) {
                char[] decoded = new char[chars.length];
                ReverseDecoderState.length = decoded.length;
                ReverseDecoderState.position = 0;
                while (ReverseDecoderState.position < ReverseDecoderState.length) {
                    decoded[ReverseDecoderState.position] = (char) (alphabet[chars[(ReverseDecoderState.length - 1) - ReverseDecoderState.position] - shift] - base);
                    ReverseDecoderState.position++;
                }
                str = new String(decoded);
            } else {
                char[] decoded = new char[codes.length];
                ReverseDecoderState.length = decoded.length;
                ReverseDecoderState.position = 0;
                while (ReverseDecoderState.position < ReverseDecoderState.length) {
                    decoded[ReverseDecoderState.position] = (char) (alphabet[codes[(ReverseDecoderState.length - 1) - ReverseDecoderState.position] - shift] - base);
                    ReverseDecoderState.position++;
                }
                str = new String(decoded);
            }
        }
        // The string is built inside the lock, and the caller reads it from out[0].
        out[0] = str;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(...), so their
        // catch block ends in a throw; the method itself never returns.
        throw (T) thrown;
    }
}
