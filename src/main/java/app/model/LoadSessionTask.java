/*
 * Loads a session. execute reads an AccountKey and a name list from the Bundle under keys built by
 * decode. If the list is missing, it rebuilds it from up to three strings that reflective provider
 * calls return for the stored account value. The list updates the name cache and goes into a
 * LoadSessionRequest. A caller object, fetched by reflection from the gateway's provider, then
 * runs its four-argument read, and the returned TitledMessage reaches the listener after
 * prepare(). decode keeps its loop state in static TracingController fields, so it locks
 * TracingController.read.
 */
package app.model;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import app.model.TracingController;
import app.model.WebSettings;

public final class LoadSessionTask extends ServiceCallTask {
    private static int counter;
    private static char charMask;
    private static int counterState = 1;
    private static int intMask;
    private static long longMask = -4693723199510060235L;

    public LoadSessionTask(BundleService bundleService, Bundle bundle) {
        super(bundleService, bundle);
    }

    @Override
    public final void execute(Bundle bundle) {
        try {
            int next = counter + 21;
            counterState = next % 128;
            int parity = next % 2;
            char[] keySeed = {};
            char[] keyData = {};
            float maxVolume = AudioTrack.getMaxVolume();
            // The sign of AudioTrack.getMaxVolume() minus one; that volume is 1.0, so the sign is
            // 1 and keyMask comes out as 0.
            char keyMask = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
            char[] keyState = {};
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int keyAdjust = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
            // A one-element array that serves as decode's out parameter: the decoded key string is
            // written to slot 0.
            Object[] accountKeyName = new Object[1];
            decode(keySeed, keyData, keyMask, keyState, keyAdjust, accountKeyName);
            // The decoded key is interned before lookup; getParcelable yields null when the Bundle
            // has no entry under that key.
            AccountKey accountKey = (AccountKey) bundle.getParcelable(((String) accountKeyName[0]).intern());
            Object[] listKeyName = new Object[1];
            decode(new char[]{},
                    new char[]{},
                    (char) (60584 - ExpandableListView.getPackedPositionChild(0L)),
                    new char[]{}, Color.argb(0, 0, 0, 0),
                    listKeyName);
            // getStringArrayList returns null when the key is absent, and only that case triggers
            // the rebuild below.
            List names = bundle.getStringArrayList(((String) listKeyName[0]).intern());
            if (names == null) {
                AccountData accountData = this.context.getAccountData();
                char[] valueSeed = {};
                char[] valueData = {};
                char valueMask = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                char[] valueState = {};
                float length = PointF.length(0.0F, 0.0F);
                int valueAdjust = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1548101547;
                Object[] valueKeyName = new Object[1];
                decode(valueSeed, valueData, valueMask, valueState, valueAdjust, valueKeyName);
                // The empty-string default keeps value non-null for store and for the three
                // reflective calls.
                String value = bundle.getString(((String) valueKeyName[0]).intern(), "");
                accountData.store(this.context, value);
                names = new ArrayList<>();
                AccountProvider provider = accountData.provider;
                Object first;
                try {
                    Object[] args = {value};
                    // WebSettings.write gets three computed ints and its result is cast to Class.
                    // The public method of that name taking one String is then invoked on the
                    // provider. Thread priorities run from -20 to 19, so (priority + 20) >> 6 is 0
                    // and the first argument is 4.
                    first = ((Class) WebSettings.write((Process.getThreadPriority(0) + 20 >> 6) + 4,
                            693 - Color.alpha(0), (char) (ViewConfiguration.getFadingEdgeLength() >> 16)))
                            .getMethod("setHasDecor", String.class).invoke(provider, args);
                } catch (Throwable e) {
                    // Reflection wraps an exception thrown by the target method in its cause.
                    // Rethrowing the cause surfaces the provider's own exception, while a lookup
                    // failure with no cause is rethrown as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The first and second results are added without a null check; only the third is
                // filtered.
                names.add(first);
                AccountProvider secondProvider = accountData.provider;
                Object second;
                try {
                    Object[] args = {value};
                    float minVolume = AudioTrack.getMinVolume();
                    float currentMaxVolume = AudioTrack.getMaxVolume();
                    float zeroLength = PointF.length(0.0F, 0.0F);
                    second = ((Class) WebSettings.write((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4,
                            694 - (currentMaxVolume > 0.0F ? 1 : currentMaxVolume == 0.0F ? 0 : -1),
                            (char) (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1)))
                            .getMethod("setIcon", String.class).invoke(secondProvider, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                names.add(second);
                AccountProvider thirdProvider = accountData.provider;
                String third;
                try {
                    Object[] args = {value};
                    long uptimeMillis = SystemClock.uptimeMillis();
                    third = (String) ((Class) WebSettings.write(5
                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            693 - (ViewConfiguration.getTapTimeout() >> 16), (char) Color.alpha(0)))
                            .getMethod("AppCompatViewInflater", String.class).invoke(thirdProvider, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Only a non-null, non-empty third string is appended, so a rebuilt list holds two
                // or three entries.
                if (third != null && !third.isEmpty()) {
                    int before = counter + 35;
                    counterState = before % 128;
                    int beforeParity = before % 2;
                    names.add(third);
                    int after = counter + 41;
                    counterState = after % 128;
                    int afterParity = after % 2;
                }
            }
            // Runs on both paths, so the cache receives either the Bundle's list or the rebuilt
            // one.
            this.context.getNameCache().update(names);
            UnifiedPayApi api = this.context.getUnifiedPayApi();
            LoadSessionRequest request = new LoadSessionRequest();
            request.accountKey = accountKey;
            request.names = names;
            LoadSessionResponse response = new LoadSessionResponse();
            AccountProvider apiProvider = api.gateway.getAccountProvider();
            Object caller;
            try {
                int classIndex = 3 - ExpandableListView.getPackedPositionChild(0L);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                caller = ((Class) WebSettings.write(classIndex,
                        694 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        (char) (ViewConfiguration.getPressedStateDuration() >> 16)))
                        .getMethod("read", null).invoke(apiProvider, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            TitledMessage message;
            try {
                // These arguments match the read(String, TitledMessage, TitledMessage, int) lookup
                // below: an empty string, the request, the response object that the call fills,
                // and 10000.
                Object[] args = new Object[4];
                args[3] = 10000;
                args[2] = response;
                args[1] = request;
                args[0] = "";
                message = (TitledMessage) ((Class) WebSettings.write(4 - TextUtils.getTrimmedLength(""),
                        ExpandableListView.getPackedPositionChild(0L) + 714,
                        (char) (21962 - (Process.getThreadPriority(0) + 20 >> 6))))
                        .getMethod("read", String.class, TitledMessage.class, TitledMessage.class, int.class)
                        .invoke(caller, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // prepare() is called on the listener before the result is delivered.
            api.listener.prepare();
            api.listener.onLoadResult(message);
        } catch (Throwable t) {
            // Any throwable, checked or not, leaves execute unwrapped through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    // Decodes an obfuscated string from the given key material and stores it in out[0].
    private static void decode(char[] seed, char[] data, char mask, char[] keySeed, int adjust, Object[] out) {
        String result;
        // The loop index and the per-step key live in static TracingController fields. The lock
        // keeps concurrent decodes from overwriting each other's progress.
        synchronized (TracingController.read) {
            // Cloning leaves the caller's arrays unchanged while keys and mix are rewritten step
            // by step.
            char[] keys = (char[]) keySeed.clone();
            char[] mix = (char[]) seed.clone();
            keys[0] = (char) (mask ^ keys[0]);
            mix[2] += (char) adjust;
            int length = data.length;
            char[] decoded = new char[length];
            TracingController.RemoteActionCompatParcelizer = 0;
            while (TracingController.RemoteActionCompatParcelizer < length) {
                // A four-slot state is mixed at each step i. The new key for slot (i+3)%4 is
                // (keys[i%4]*32718 + mix[(i+2)%4]) % 65535. The carry (keys[(i+3)%4]*32718 +
                // mix[(i+2)%4]) / 65535 is stored into mix at the same slot.
                int mixIndex = (TracingController.RemoteActionCompatParcelizer + 2) % 4;
                int keyIndex = (TracingController.RemoteActionCompatParcelizer + 3) % 4;
                TracingController.IconCompatParcelizer = (char) ((keys[TracingController.RemoteActionCompatParcelizer % 4]
                        * 32718 + mix[mixIndex]) % 65535);
                mix[keyIndex] = (char) ((keys[keyIndex] * 32718 + mix[mixIndex]) / 65535);
                keys[keyIndex] = TracingController.IconCompatParcelizer;
                int position = TracingController.RemoteActionCompatParcelizer;
                char encoded = data[TracingController.RemoteActionCompatParcelizer];
                // The output char is the fresh key XOR the encoded char XOR the three static
                // masks. The char cast truncates the long result to 16 bits.
                decoded[position] = (char) (int) (keys[keyIndex] ^ encoded ^ longMask ^ intMask ^ charMask);
                TracingController.RemoteActionCompatParcelizer++;
            }
            result = new String(decoded);
        }
        // The result is published through out[0] after the lock is released.
        out[0] = result;
    }

    @Override
    public final boolean isValid(Bundle bundle) {
        int state = counterState;
        int first = state + 107;
        counter = first % 128;
        int firstParity = first % 2;
        int second = counterState + 65;
        counter = second % 128;
        if (second % 2 != 0) {
            // Throws ArithmeticException on an odd counter value.
            int unused = 8 / 0;
            return false;
        }
        return false;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(t) so the compiler
        // sees a terminating statement.
        throw (T) thrown;
    }
}
