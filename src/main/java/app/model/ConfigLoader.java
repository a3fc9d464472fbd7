/*
 * Builds and sends a recurring payment request from a bundle. execute reads a RecurringPayment
 * through getRecurringPayment, then reads three more bundle values under keys produced by decode:
 * an enabled flag that defaults to true, a position that defaults to -1, and a confirmed flag that
 * defaults to false. It copies the payment's fields into a Subscription, reports the source,
 * target, position presence and confirmation to the tracker, and wraps everything in a
 * PaymentRequest. The request is sent in two reflective read steps on the next gateway message,
 * with a StatusMessage that is read afterwards. Finally the handler is reset and given the status
 * code, payload and response. Every throwable is rethrown unchecked.
 */
package app.model;

import android.os.Bundle;
import android.os.Process;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Calendar;

import app.model.WebMessagePort;
import app.model.WebSettings;

public final class ConfigLoader extends ServiceCallTask {
    /**
     * Counter updated modulo 128 in execute together with stepBase, so both stay between 0 and
     * 127.
     */
    private static int stepCount;
    private static int stepBase = 1;
    /**
     * Key words for decode, which clones this array before each use so the per-block key step
     * works on a copy and leaves this table unchanged.
     */
    private static int[] keyTable = {};

    /** Receives the app configuration once it is loaded. */
    public interface Callback {
        void onLoaded(AppConfig config);
    }

    public ConfigLoader(IntentContext intentContext, Bundle bundle) {
        super(intentContext, bundle);
    }

    @Override
    public final void execute(Bundle bundle) {
        try {
            int step = stepBase + 85;
            stepCount = step % 128;
            int stepParity = step % 2;
            // Interval, dates, party ids and amount details used below all come from this one
            // payment object.
            RecurringPayment payment = getRecurringPayment(bundle);
            int interval = payment.interval;
            Calendar startDate = payment.startDate;
            Calendar endDate = payment.endDate;
            // getScrollDefaultDelay is far below 65536, so the shift gives 0 and the decoded key
            // is 30 chars long.
            int firstKeyLength = 30 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int[] firstKey = {};
            Object[] firstResult = new Object[1];
            decode(firstKeyLength, firstKey, firstResult);
            // A missing key reads as true here, unlike the confirmed flag below, which defaults to
            // false.
            boolean enabled = bundle.getBoolean(((String) firstResult[0]).intern(), true);
            String sourceId = payment.sourceId;
            String targetId = payment.targetId;
            double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // convertQuartSecToDecDegrees(0) is 0.0, the comparison yields 0, and the key length
            // is 32.
            int secondKeyLength = 32 - (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1);
            int[] secondKey = {};
            Object[] secondResult = new Object[1];
            decode(secondKeyLength, secondKey, secondResult);
            // -1 marks a missing position and is the value tested for hasPosition below.
            int position = bundle.getInt(((String) secondResult[0]).intern(), -1);
            // Thread priorities run from -20 to 19, so adding 20 gives 0 to 39 and the shift by 6
            // gives 0, making the length 34.
            int thirdKeyLength = (Process.getThreadPriority(0) + 20 >> 6) + 34;
            int[] thirdKey = {};
            Object[] thirdResult = new Object[1];
            decode(thirdKeyLength, thirdKey, thirdResult);
            boolean confirmed = bundle.getBoolean(((String) thirdResult[0]).intern(), false);
            boolean hasPosition;
            // True when position is -1, so hasPosition is true only when the bundle supplied a
            // position.
            if ((position != -1 ? 1 : 0) != 1) {
                hasPosition = false;
            } else {
                int branchStep = stepBase + 107;
                stepCount = branchStep % 128;
                int branchParity = branchStep % 2;
                int returnStep = stepCount + 99;
                stepBase = returnStep % 128;
                int returnParity = returnStep % 2;
                hasPosition = true;
            }
            // The reference is always the empty string; the other fields come straight from the
            // payment, with payment.info stored as the description.
            Subscription subscription = new Subscription();
            subscription.sourceId = sourceId;
            subscription.sourceType = payment.sourceType;
            subscription.targetId = targetId;
            subscription.targetType = payment.targetType;
            subscription.reference = "";
            subscription.amount = payment.amount;
            subscription.currency = payment.currency;
            subscription.title = payment.title;
            subscription.description = payment.info;
            subscription.category = payment.category;
            Integer.valueOf(interval);
            Boolean.valueOf(enabled);
            Integer.valueOf(position);
            Boolean.valueOf(confirmed);
            // The tracker is called before the request is built or sent, so tracking happens even
            // if the call below fails.
            context.getTracker().track(sourceId, targetId, hasPosition, confirmed, payment.origin);
            EventGateway eventSender = context.getEventSender();
            PaymentRequest request = new PaymentRequest();
            request.subscription = subscription;
            request.interval = interval;
            request.startDate = startDate;
            request.endDate = endDate;
            request.enabled = enabled;
            request.position = position;
            request.confirmed = confirmed;
            // Passed as the third argument of the send call and read only after it returns.
            StatusMessage status = new StatusMessage();
            AbstractImmutableMessage message = eventSender.messageSource.nextMessage();
            Object factory;
            try {
                // A packed child position has its top bit set and is therefore negative, so the
                // first argument is 3 - (-1) = 4; complexToFloat(0) and the packed group position
                // are both 0, giving 693 and char 0.
                long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                float complexValue = TypedValue.complexToFloat(0);
                long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                factory = ((Class) WebSettings.write(3
                        - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1),
                        (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 693,
                        (char) (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1)))
                        .getMethod("read", null).invoke(message, null);
            } catch (Throwable e) {
                // Method.invoke wraps exceptions from the called method in
                // InvocationTargetException; rethrowing the cause exposes the original, and a
                // throwable with no cause is rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            AbstractMessage response;
            try {
                // Slots match the parameter list String, AbstractMessage, AbstractMessage, int;
                // invoke unboxes the boxed 10000 for the int parameter.
                Object[] arguments = new Object[4];
                arguments[3] = 10000;
                arguments[2] = status;
                arguments[1] = request;
                arguments[0] = "";
                // The velocity shifted by 16 and getPackedPositionGroup(0L) are both 0, so the
                // arguments are 4, 713 and (char) 21962.
                response = (AbstractMessage) ((Class) WebSettings.write((ViewConfiguration.getMaximumFlingVelocity()
                        >> 16) + 4, ExpandableListView.getPackedPositionGroup(0L) + 713,
                        (char) (21962 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))))
                        .getMethod("read", String.class, AbstractMessage.class, AbstractMessage.class, int.class)
                        .invoke(factory, arguments);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The handler is reset first and then given the code and payload that status holds
            // once invoke has returned.
            eventSender.handler.reset();
            ResultHandler handler = eventSender.handler;
            String statusCode = status.statusCode;
            String statusText = status.statusText;
            handler.handleStatus(statusCode, status.payload, response);
        } catch (Throwable error) {
            // sneakyThrow never returns; the throw keyword only gives the compiler a terminating
            // statement.
            throw sneakyThrow(error);
        }
    }

    // Block-decodes the packed int data into a string of the given length.
    private static void decode(int length, int[] encoded, Object[] result) {
        String decoded;
        // The block halves and the loop index are static fields of WebMessagePort, so this lock
        // stops concurrent decodes from overwriting each other's state.
        synchronized (WebMessagePort.ComponentActivity$2) {
            char[] block = new char[4];
            // Each int holds two chars, so the output has twice as many chars as there are ints.
            char[] output = new char[encoded.length << 1];
            int[] key = (int[]) keyTable.clone();
            WebMessagePort.write = 0;
            // Each block uses two ints, so the encoded array needs an even length or the second
            // read runs past its end.
            while (WebMessagePort.write < encoded.length) {
                // Each int is split into its high and low 16 bits, then rebuilt below as two
                // 32-bit halves.
                block[0] = (char) (encoded[WebMessagePort.write] >> 16);
                block[1] = (char) encoded[WebMessagePort.write];
                block[2] = (char) (encoded[WebMessagePort.write + 1] >> 16);
                block[3] = (char) encoded[WebMessagePort.write + 1];
                WebMessagePort.RemoteActionCompatParcelizer = (block[0] << 16) + block[1];
                WebMessagePort.read = (block[2] << 16) + block[3];
                // Called once before and once after each block's rounds, always on the same cloned
                // key.
                WebMessagePort.IconCompatParcelizer(key);
                // Each round XORs the left half with key[round], XORs the result of
                // WebMessagePort.read on it into the right half, then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    WebMessagePort.read = WebMessagePort.read(WebMessagePort.RemoteActionCompatParcelizer ^= key[round])
                            ^ WebMessagePort.read;
                    int swap = WebMessagePort.RemoteActionCompatParcelizer;
                    WebMessagePort.RemoteActionCompatParcelizer = WebMessagePort.read;
                    WebMessagePort.read = swap;
                }
                // Undoing the last round's swap before XORing key[16] into the right half and
                // key[17] into the left half completes the block.
                int swap = WebMessagePort.RemoteActionCompatParcelizer;
                WebMessagePort.RemoteActionCompatParcelizer = WebMessagePort.read;
                WebMessagePort.read = swap;
                WebMessagePort.read = swap ^ key[16];
                WebMessagePort.RemoteActionCompatParcelizer ^= key[17];
                int left = WebMessagePort.RemoteActionCompatParcelizer;
                int right = WebMessagePort.read;
                block[0] = (char) (WebMessagePort.RemoteActionCompatParcelizer >>> 16);
                block[1] = (char) WebMessagePort.RemoteActionCompatParcelizer;
                block[2] = (char) (WebMessagePort.read >>> 16);
                block[3] = (char) WebMessagePort.read;
                WebMessagePort.IconCompatParcelizer(key);
                // The block at int index i fills chars 2i to 2i+3; with write at 2 these are chars
                // 4 to 7.
                output[WebMessagePort.write << 1] = block[0];
                output[(WebMessagePort.write << 1) + 1] = block[1];
                output[(WebMessagePort.write << 1) + 2] = block[2];
                output[(WebMessagePort.write << 1) + 3] = block[3];
                WebMessagePort.write += 2;
            }
            // length may not exceed the output array; a smaller value drops trailing chars.
            decoded = new String(output, 0, length);
        }
        result[0] = decoded;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked throwable passes through without any
        // throws clause at the caller.
        throw (T) thrown;
    }
}
