/*
 * Reads an int, a Calendar and a String from the arguments Bundle, using keys that decode builds
 * at run time. It packs the three values into an Event inside a BannerHolderRecord and passes that
 * record to a service whose class is resolved reflectively. The account key from the sync
 * request's callbacks is the receiver of the first reflective read, and the object it returns is
 * the receiver of the second. Only after that call returns does the sync callback get onSyncStart
 * and then onPair with entity.first and the returned entity. Any throwable, checked or not, leaves
 * execute with its original type through sneakyThrow.
 */
package app.model;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.Calendar;

public final class BundleRecordLoader extends ServiceCallTask {
    /**
     * Each character becomes c + offset - key in char arithmetic; with the offset of 242 used here
     * and key 164, the net shift is +78.
     */
    private static int key = 164;
    private static int seed = 1;
    private static int num;

    public BundleRecordLoader(IntentContext s, Bundle arguments) {
        super(s, arguments);
    }

    @Override
    public void execute(Bundle arguments) {
        try {
            char[] encoded = {};
            int length = Process.getGidForName("") + 33;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Object[] result;
            decode(true, encoded, length, 242 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                    29 - (ViewConfiguration.getJumpTapTimeout() >> 16), result = new Object[1]);
            // The decoded key is read back from result[0] and interned before lookup;
            // Bundle.getInt yields 0 when the key is absent.
            int idx = arguments.getInt(((String) result[0]).intern());
            char[] encoded1 = {};
            int length1 = (Process.myPid() >> 22) + 27;
            int offset1 = 242 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int rotation1 = 3 - Color.red(0);
            Object[] result1 = new Object[1];
            decode(false, encoded1, length1, offset1, rotation1, result1);
            Calendar startTime = BundleUtils.getCalendar(arguments, ((String) result1[0]).intern());
            char[] encoded2 = {};
            int length2 = 30 - (ViewConfiguration.getScrollBarSize() >> 8);
            int offset2 = 242 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            long uptimeMillis = SystemClock.uptimeMillis();
            int rotation2 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 19;
            Object[] result2 = new Object[1];
            decode(true, encoded2, length2, offset2, rotation2, result2);
            // Bundle.getString yields null when the key is absent, so event.name may be null.
            String desc = arguments.getString(((String) result2[0]).intern());
            var event = new Event();
            event.id = idx;
            event.date = startTime;
            event.name = desc;
            SyncRequest syncRequest = this.context.getSyncRequest();
            var item = new BannerHolderRecord();
            item.event = event;
            var entity = new StringPairRecord4();
            AccountKey account = syncRequest.callbacks.getAccountKey();
            Object service;
            BaseJsonEntity creditCard;
            try {
                // Resolves the service through a reflectively loaded class, then performs the request
                long elapsedCpuTime = Process.getElapsedCpuTime();
                service = ((Class<?>) ClassResolver.resolve(Color.rgb(0, 0, 0) + 16777220, 693 - KeyEvent.keyCodeFromString(""), (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1))).getMethod("read").invoke(account);
                long elapsedRealtime1 = SystemClock.elapsedRealtime();
                float pointLength = PointF.length(0.0F, 0.0F);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // The second read gets an empty string, the item as the request, the empty entity
                // for the service to fill, and 10000; its return value is cast to BaseJsonEntity.
                creditCard = (BaseJsonEntity) ((Class<?>) ClassResolver.resolve(5 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1), (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 713, (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 21961))).getMethod("read", String.class, BaseJsonEntity.class, BaseJsonEntity.class, int.class).invoke(service, "", item, entity, 10000);
            } catch (Throwable throwable) {
                // Reflective invoke wraps the callee's exception, so the cause is rethrown when
                // present, letting callers see the service's own error rather than the wrapper.
                var thrown = throwable.getCause();
                if (thrown != null) {
                    throw thrown;
                }
                throw throwable;
            }
            // Reached only after both reflective calls succeed, so a failed request never signals
            // a sync start.
            syncRequest.callback.onSyncStart();
            syncRequest.callback.onPair(entity.first, creditCard);
            int nxt = seed + 49;
            num = nxt % 128;
            nxt = nxt % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters
    private static void decode(boolean reverse, char[] encoded, int length, int offset, int rotation, Object[] result) {
        String s;
        // The loop index, the current character and the rotation live in static fields of
        // ShiftDecoder, so the lock keeps concurrent decodes from overwriting each other's
        // progress.
        synchronized (ShiftDecoder.lock) {
            // length must not exceed encoded.length, or reading encoded throws
            // ArrayIndexOutOfBoundsException.
            char[] chars = new char[length];
            ShiftDecoder.index = 0;
            while (ShiftDecoder.index < length) {
                ShiftDecoder.current = encoded[ShiftDecoder.index];
                chars[ShiftDecoder.index] = (char) (ShiftDecoder.current + offset);
                chars[ShiftDecoder.index] -= key;
                ShiftDecoder.index++;
            }
            // This is a left rotation: the first rotation characters move to the end, so "abcde"
            // with rotation 2 becomes "cdeab"; rotation must not exceed length, and zero or
            // negative skips the step.
            if (rotation > 0) {
                ShiftDecoder.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - ShiftDecoder.rotation, ShiftDecoder.rotation);
                System.arraycopy(copy, ShiftDecoder.rotation, chars, 0, length - ShiftDecoder.rotation);
            }
            // Reversal runs after the rotation, so the example "cdeab" ends as "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                ShiftDecoder.index = 0;
                while (ShiftDecoder.index < length) {
                    reversed[ShiftDecoder.index] = chars[length - ShiftDecoder.index - 1];
                    ShiftDecoder.index++;
                }
                chars = reversed;
            }
            s = new String(chars);
        }
        result[0] = s;
    }

    /**
     * The cast to T is erased, so the original throwable, even a checked one, is thrown unchanged
     * without a throws clause on execute; the RuntimeException return type only lets callers write
     * throw sneakyThrow(...) so the compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
