/*
 * Reads a name, a title, a flag and two optional decimals from the bundle under keys that decode
 * rebuilds, and records the request code and flag in the session state. It then sends an Order
 * through a service resolved by reflection. When the flag is off, the order carries count, date
 * and label from the stored record for that code; when the flag is on, these are 0, null and null.
 * The service comes from the sync request's client provider and its read receives the order and a
 * Cart. The listener then gets onRequestStarted and onRequestFinished with the cart's data, status
 * and returned entity.
 */
package app.model;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import java.math.BigDecimal;
import java.util.Calendar;

public final class SessionRequest extends ServiceCallTask {
    private static int nextCounter = 1;
    /**
     * counter starts at 0 and is only set to nextCounter + 125 mod 128. nextCounter is only set to
     * counter + 45 or counter + 63 mod 128, both odd while counter is even, so counter stays even.
     */
    private static int counter;
    /**
     * Source for decode. Each call copies params[1] chars from params[0], so start plus length
     * must stay inside this array; the largest use is 110 + 31 = 141.
     */
    private static char[] encodedChars = {'\u00eb', '\u00da', '\u00de', '\u00ec', '\u00f8', '\u00ec',
            '\u00de', '\u00dc', '\u00e2', '\u00ef', '\u00eb', '\u00de', '\u00ec', '\u00f8', '\u00da', '\u00eb',
            '\u00ed', '\u00f1', '\u00de', '\u00de', '\u00e6', '\u00da', '\u00e7', '\u00f8', '\u00e1', '\u00dc', 'g',
            '\u00d7', '\u00df', '\u00dc', '\u00d2', '\u00d9', '\u00e2', '\u00d5', '\u00d4', '\u00dd', '\u00d8',
            '\u00cf', '\u00cd', '\u00d5', '\u00e2', '\u00da', '\u00cd', '\u00d5', '\u00d4', '\u00d3', '\u00d6',
            '\u00d5', '\u00db', '\u00d7', '\u00d5', '\u00d7', '"', 'N', 'V', 'S', 'I', 'P', 'Y', 'L', 'K', 'T', 'O',
            'F', 'D', 'L', 'Y', 'Y', 'L', 'C', 'I', 'J', 'E', 'S', 'V', 'I', 'N', '"', 'N', 'V', 'S', 'I', 'P', 'Y',
            'L', 'K', 'T', 'O', 'F', 'D', 'L', 'Y', 'Y', 'L', 'C', 'I', 'J', 'E', 'S', 'P', 'G', 'N', 'R', 'Q', 'Q',
            'Y', 'R', 'L', 'P', 'N', '"', 'N', 'V', 'S', 'I', 'P', 'Y', 'L', 'K', 'T', 'O', 'F', 'D', 'L', 'Y', 'Y',
            'L', 'C', 'I', 'J', 'E', 'S', 'P', 'G', 'N', 'R', 'Q', 'Q', 'Y', 'Y', 'Q'};

    public SessionRequest(IntentContext context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    public final void execute(Bundle bundle) {
        try {
            int i = counter;
            int step = i + 45;
            nextCounter = step % 128;
            boolean even = step % 2 == 0;
            int id = getRequestCode(bundle);
            Object[] nameKey = new Object[1];
            // Only the name key uses reversal and rotation: chars 0 to 25 are rotated by 19,
            // reversed, then lowered by 153. It passes no bits, so unfolding is skipped.
            decode(true, new int[]{0, 26, 153, 19}, (byte[]) null, nameKey);
            String name = bundle.getString(((String) nameKey[0]).intern());
            Object[] titleKey = new Object[1];
            // The remaining keys use bit unfolding without rotation or reversal, and each bits
            // array must be at least params[1] long, here 26.
            decode(false, new int[]{26, 26, 137, 0},
                    new byte[]{0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 1, 1, 0, 0, 1, 1, 1, 0, 1, 0, 1}, titleKey);
            String title = bundle.getString(((String) titleKey[0]).intern());
            Object[] flagKey = new Object[1];
            // The flag, amount and limit keys use shift 0, so their unfolded chars are kept
            // unchanged.
            decode(false, new int[]{52, 25, 0, 0},
                    new byte[]{1, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0}, flagKey);
            boolean flag = bundle.getBoolean(((String) flagKey[0]).intern());
            Object[] amountKey = new Object[1];
            decode(false, new int[]{77, 33, 0, 0},
                    new byte[]{1, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 0, 0, 0, 0, 1, 0, 1,
                            1, 0, 1, 0}, amountKey);
            String intern = ((String) amountKey[0]).intern();
            // A missing amount gives null. A present but malformed string makes BigDecimal throw
            // NumberFormatException, which leaves through rethrow.
            BigDecimal amount = bundle.getString(intern) != null ? new BigDecimal(bundle.getString(intern)) : null;
            Object[] limitKey = new Object[1];
            decode(false, new int[]{110, 31, 0, 0},
                    new byte[]{1, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 0, 0, 0, 0, 1, 0, 1,
                            1, 1}, limitKey);
            String intern2 = ((String) limitKey[0]).intern();
            BigDecimal limit;
            if (bundle.getString(intern2) != null) {
                limit = new BigDecimal(bundle.getString(intern2));
            } else {
                // Only counter changes here; for example, nextCounter 45 gives 45 + 125 = 170,
                // which becomes 42 mod 128.
                int next = nextCounter + 125;
                counter = next % 128;
                int parity = next % 2;
                limit = null;
            }
            // The id and flag are stored before the record lookup and the service calls, so they
            // remain set if a later step throws.
            context.sessionState().setId(id);
            context.sessionState().setFlag(flag);
            // The mapped record's fields are read only when flag is false.
            RecordInfo record = RecordMapper.map(context.records().get(id));
            int count;
            if (flag) {
                // counter is always even, so next is odd and count is 0; for example, counter 0
                // gives 63.
                int next = counter + 63;
                nextCounter = next % 128;
                count = next % 2 == 0 ? 1 : 0;
            } else {
                count = record.count;
            }
            Calendar calendar = flag ? null : record.date;
            String label = flag ? null : record.label;
            Integer.valueOf(id);
            Integer.valueOf(20);
            Integer.valueOf(count);
            Boolean active = Boolean.TRUE;
            SyncRequest syncRequest = context.getSyncRequest();
            Order order = new Order();
            order.id = id;
            order.note = null;
            order.reference = null;
            // pageSize is fixed at 20 and active at true, while note and reference stay null.
            order.pageSize = 20;
            order.count = count;
            order.title = title;
            order.name = name;
            order.amount = amount;
            order.limit = limit;
            order.active = true;
            order.date = calendar;
            order.label = label;
            Cart cart = new Cart();
            ServiceProvider provider = syncRequest.client.provider();
            Object service;
            try {
                // With timeouts below 65536 ms the shifts by 16 give 0, and getOffsetBefore("", 0)
                // is 0. This gives group 4, index 693 and char 0, and the no-argument read on the
                // resolved class produces the service.
                service = ((Class) ClassResolver.resolve((ViewConfiguration.getJumpTapTimeout() >> 16) + 4,
                        TextUtils.getOffsetBefore("", 0) + 693,
                        (char) (ViewConfiguration.getLongPressTimeout() >> 16)))
                        .getMethod("read", new Class[0]).invoke(provider, new Object[0]);
            } catch (Throwable th) {
                // Unwraps InvocationTargetException so that the invoked method's own exception
                // propagates.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            BaseJsonEntity result;
            try {
                // Matches read(String, BaseJsonEntity, BaseJsonEntity, int): the path, order, cart
                // (whose data and status later go to the listener) and 10000.
                Object[] args = new Object[4];
                args[3] = 10000;
                args[2] = cart;
                args[1] = order;
                args[0] = "/b/h";
                // indexOf("", '0') is -1, so the char is 21962, and a fling velocity below 65536
                // keeps the group at 4, which resolves index 713.
                result = (BaseJsonEntity) ((Class) ClassResolver.resolve(
                        4 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        TextUtils.getOffsetBefore("", 0) + 713,
                        (char) (21961 - TextUtils.indexOf("", '0'))))
                        .getMethod("read", String.class, BaseJsonEntity.class, BaseJsonEntity.class, int.class)
                        .invoke(service, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // onRequestStarted always precedes onRequestFinished, and both run only if both
            // reflective calls return.
            syncRequest.listener.onRequestStarted();
            syncRequest.listener.onRequestFinished(cart.data, cart.status, result);
        } catch (Throwable th) {
            // Any throwable leaves execute unchanged through rethrow.
            throw rethrow(th);
        }
    }

    // Rebuilds a string from a slice of encodedChars: optional bit unfolding, rotation, reversal and shift.
    private static void decode(boolean reverse, int[] params, byte[] bits, Object[] out) {
        String result;
        // The steps run in a fixed order that shapes the output: copy the slice, unfold, rotate,
        // reverse, shift. The shared position field is used only under this lock.
        synchronized (CharDecoderState.lock) {
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            char[] chars = new char[length];
            System.arraycopy(source, start, chars, 0, length);
            if (bits != null) {
                char[] unfolded = new char[length];
                CharDecoderState.position = 0;
                int previous = 0;
                while (CharDecoderState.position < length) {
                    if (bits[CharDecoderState.position] == 1) {
                        // Each unfolded char is twice the stored char plus its bit, minus the
                        // previous unfolded char (0 for the first), so the loop must run front to
                        // back.
                        unfolded[CharDecoderState.position] = (char) (((chars[CharDecoderState.position] << 1) + 1) - previous);
                    } else {
                        unfolded[CharDecoderState.position] = (char) ((chars[CharDecoderState.position] << 1) - previous);
                    }
                    previous = unfolded[CharDecoderState.position];
                    CharDecoderState.position++;
                }
                chars = unfolded;
            }
            // Rotates left by params[3] through a snapshot. With length 26 and rotation 19, rest
            // is 7, so source positions 19 to 25 move to 0 to 6 and positions 0 to 18 move to 7 to
            // 25; a rotation equal to length leaves the order unchanged.
            if (rotation > 0) {
                char[] rotated = new char[length];
                System.arraycopy(chars, 0, rotated, 0, length);
                int rest = length - rotation;
                System.arraycopy(rotated, 0, chars, rest, rotation);
                System.arraycopy(rotated, rotation, chars, 0, rest);
            }
            if (reverse) {
                char[] reversed = new char[length];
                CharDecoderState.position = 0;
                while (CharDecoderState.position < length) {
                    reversed[CharDecoderState.position] = chars[(length - CharDecoderState.position) - 1];
                    CharDecoderState.position++;
                }
                chars = reversed;
            }
            // Char subtraction wraps within 16 bits, and a shift of 0 leaves the chars untouched.
            if (shift > 0) {
                for (CharDecoderState.position = 0; CharDecoderState.position < length; CharDecoderState.position++) {
                    chars[CharDecoderState.position] = (char) (chars[CharDecoderState.position] - shift);
                }
            }
            result = new String(chars);
        }
        // The string goes out through out[0] after the lock is released.
        out[0] = result;
    }

    // Lets checked exceptions from reflective calls pass through undeclared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this throw the original throwable, so checked exceptions pass through
        // undeclared.
        throw (T) thrown;
    }
}
