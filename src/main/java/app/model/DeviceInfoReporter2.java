/*
 * Builds a device-information request from the build brand and model, an Android platform tag and
 * two values read from the incoming bundle, sends it through a service obtained by reflection, and
 * hands the returned entity to the activity record's dispatcher. Both bundle keys are produced by
 * decode from the static char table while holding a shared decoder lock, so the shared index
 * cannot be interleaved by concurrent callers. Any throwable, with reflection wrappers replaced by
 * their cause, leaves execute unchecked through sneakyThrow.
 */
package app.model;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Task whose execute performs the whole request-and-dispatch sequence and whose isValid returns
 * false on every path.
 */
public final class DeviceInfoReporter2 extends ServiceCallTask {
    private static int counterA;
    private static int counterB = 1;
    /**
     * Source table read by decode; each key is a run of chars starting at the given offset.
     */
    private static char[] dataChars = {};
    /**
     * Multiplier mixed into every decoded char, scaled by that char's position within the key.
     */
    private static long xorKey = 8507795293909446825L;

    public DeviceInfoReporter2(IntentContext intentContext, Bundle bundle) {
        super(intentContext, bundle);
    }

    @Override
    public final void execute(Bundle payload) {
        try {
            String brand = Build.BRAND;
            String model = Build.MODEL;
            PlatformKind platform = PlatformKind.ANDROID;
            int offsetAfter = 36 - TextUtils.getOffsetAfter("", 0);
            // With size 0 and a measure spec of 0 (unspecified mode), getDefaultSize returns 0, so
            // the first key is read from the start of the table.
            int defaultSize = View.getDefaultSize(0, 0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The sign of a running clock is 1, so the mask is 1 - 1 = 0 and adds nothing to the
            // XOR in decode.
            char firstKeyMask = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
            Object[] firstKeyOut = new Object[1];
            decode(offsetAfter, defaultSize, firstKeyMask, firstKeyOut);
            // Bundle.getParcelable returns null when the key is absent, so money may be null in
            // the order item.
            Money money = (Money) payload.getParcelable(((String) firstKeyOut[0]).intern());
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // With positive nanoseconds the sign term is 1, giving a key length of 28.
            int secondKeyLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 27;
            long uptimeMillis = SystemClock.uptimeMillis();
            // With positive uptime the offset is 37 - 1 = 36.
            int secondKeyOffset = 37 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            // Color.alpha(0) is 0, so this key is also decoded with a zero mask.
            char alpha = (char) Color.alpha(0);
            Object[] secondKeyOut = new Object[1];
            decode(secondKeyLength, secondKeyOffset, alpha, secondKeyOut);
            String extra = payload.getString(((String) secondKeyOut[0]).intern());
            String storedValue = getServiceName();
            ActivityRecord logo = this.context.getActivityRecord();
            OrderItem orderItem = new OrderItem();
            orderItem.brand = brand;
            orderItem.model = model;
            orderItem.platform = platform;
            orderItem.money = money;
            orderItem.extra = extra;
            orderItem.storedValue = storedValue;
            DeviceResult deviceResult = new DeviceResult();
            // The registry is taken from the record's own context, not from this task's context.
            ServiceRegistry registry = logo.context.getServiceRegistry();
            // The request service is resolved at run time and called by reflection.
            Object service;
            try {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                service = ((Class) ClassResolver.resolve(5
                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                        693 - View.getDefaultSize(0, 0),
                        (char) (ViewConfiguration.getEdgeSlop() >> 16)))
                        .getMethod("read", (Class[]) null).invoke(registry, (Object[]) null);
            } catch (Throwable th) {
                // Method.invoke wraps the called method's exception in an
                // InvocationTargetException; rethrowing the cause surfaces the real failure, while
                // a throwable without a cause, such as a missing method, is rethrown as is.
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw th;
                }
                throw cause;
            }
            BaseJsonEntity baseJsonEntity;
            try {
                // Element order must match the read(String, BaseJsonEntity, BaseJsonEntity, int)
                // signature: empty string, request entity, result holder, then the int.
                Object[] objArr2 = new Object[4];
                objArr2[3] = 10000;
                objArr2[2] = deviceResult;
                objArr2[1] = orderItem;
                objArr2[0] = "";
                long requestNanos = SystemClock.elapsedRealtimeNanos();
                baseJsonEntity = (BaseJsonEntity) ((Class) ClassResolver.resolve((requestNanos < 0L ? -1
                        : requestNanos == 0L ? 0 : 1) + 3, TextUtils.getCapsMode("", 0, 0) + 713,
                        (char) (21962 - TextUtils.indexOf("", "", 0, 0))))
                        .getMethod("read", String.class, BaseJsonEntity.class, BaseJsonEntity.class, int.class)
                        .invoke(service, objArr2);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw th;
                }
                throw cause;
            }
            // beginRequest is called on the dispatcher before the response is passed to
            // sendDeviceInfo.
            logo.dispatcher.beginRequest();
            logo.dispatcher.sendDeviceInfo(baseJsonEntity);
            // counterA stays within 0..127 because of the modulo; with counterB at its initial 1
            // it becomes 98.
            int i3 = counterB + 97;
            counterA = i3 % 128;
            int parity = i3 % 2;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string from the shared char table into out[0].
    private static void decode(int length, int offset, char mask, Object[] out) {
        String decoded;
        // The whole loop runs under the lock because index lives in shared static state.
        synchronized (TableDecoderState.lock) {
            char[] cArr = new char[length];
            TableDecoderState.index = 0;
            while (TableDecoderState.index < length) {
                // Each output char is the table char at index + offset XORed with index * xorKey
                // and the mask, then narrowed to 16 bits; at index 0 the product is 0, so the
                // first char is just table[offset] ^ mask.
                cArr[TableDecoderState.index] = (char) (int) (dataChars[TableDecoderState.index + offset]
                        ^ TableDecoderState.index * xorKey ^ mask);
                TableDecoderState.index++;
            }
            decoded = new String(cArr);
        }
        // The result is published through out[0] after the lock is released.
        out[0] = decoded;
    }

    @Override
    public final boolean isValid(Bundle bundle) {
        // counterA is updated from counterB + 117, but the result is false whatever the parity.
        int i = counterB + 117;
        counterA = i % 128;
        if (i % 2 != 0) {}
        return false;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is rethrown unchanged; the RuntimeException
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
