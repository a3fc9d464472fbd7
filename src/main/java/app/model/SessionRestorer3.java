/*
 * Reads two strings and a Callback2 from the bundle, stores the strings as the value store's
 * primary and secondary values, wraps the Callback2 in a ParcelRequest, sends it through a service
 * obtained by reflection, and hands the response to the dispatcher's session-restore path. The
 * three bundle keys come from decodeString, a 16-round pairwise decoder keyed by four static chars
 * and run under a shared lock. execute and isValid both read and update the two static counters,
 * and any failure leaves execute unchecked through sneakyThrow.
 */
package app.model;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class SessionRestorer3 extends ServiceCallTask {
    /**
     * The four key chars used in each round of decodeString: keyThree and keyOne update the second
     * char of a pair, keyTwo and keyFour the first.
     */
    private static char keyOne = '\u0d2a';
    private static char keyTwo = '\uf1b4';
    private static char keyThree = '\ub093';
    private static char keyFour = '\u88ce';
    /**
     * Shared by execute and isValid, each of which rewrites one counter from the other.
     */
    private static int stateCounter = 1;
    private static int counterA;

    public SessionRestorer3(IntentContext intentContext, Bundle bundle) {
        super(intentContext, bundle);
    }

    @Override
    public final void execute(Bundle payload) {
        try {
            int firstKeyLength = KeyEvent.getDeadChar(0, 0) + 29;
            char[] firstKeyChars = {};
            Object[] firstKeyOut = new Object[1];
            decodeString(firstKeyLength, firstKeyChars, firstKeyOut);
            String string = payload.getString(((String) firstKeyOut[0]).intern());
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // A positive friction makes the sign term 1, giving a length of 33.
            int secondKeyLength = 34 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            char[] secondKeyChars = {};
            Object[] secondKeyOut = new Object[1];
            decodeString(secondKeyLength, secondKeyChars, secondKeyOut);
            String secondString = payload.getString(((String) secondKeyOut[0]).intern());
            // Shifting right by 8 adds 0 for any slop below 256.
            int thirdKeyLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 38;
            char[] thirdKeyChars = {};
            Object[] thirdKeyOut = new Object[1];
            decodeString(thirdKeyLength, thirdKeyChars, thirdKeyOut);
            // getParcelable yields null if the key is missing, and that null is carried into the
            // request's parcel.
            Callback2 callback2 = (Callback2) payload.getParcelable(((String) thirdKeyOut[0]).intern());
            // Both strings are written to the value store before the request is built; either may
            // be null if its key is absent.
            this.context.getValueStore().setPrimary(string);
            this.context.getValueStore().setSecondary(secondString);
            ActivityRecord logo = this.context.getActivityRecord();
            ParcelRequest parcelableRecord3 = new ParcelRequest();
            parcelableRecord3.parcel = callback2;
            DerivedEmptyRecord emptyRecord = new DerivedEmptyRecord();
            ServiceRegistry registry = logo.context.getServiceRegistry();
            // The request service is resolved at run time and called by reflection.
            Object service;
            try {
                // getTrimmedLength("") is 0, so the first argument is 4; the fling velocity
                // shifted right by 16 is 0 for values under 65536.
                service = ((Class) ClassResolver.resolve(TextUtils.getTrimmedLength("") + 4,
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 693,
                        (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask())))
                        .getMethod("read", (Class[]) null).invoke(registry, (Object[]) null);
            } catch (Throwable th) {
                // The cause is rethrown so the invoked method's own exception reaches the caller
                // instead of the reflection wrapper.
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw th;
                }
                throw cause;
            }
            BaseJsonEntity baseJsonEntity;
            try {
                // Arguments follow the read signature: empty string, request entity, empty result
                // record, int.
                Object[] objArr3 = new Object[4];
                objArr3[3] = 10000;
                objArr3[2] = emptyRecord;
                objArr3[1] = parcelableRecord3;
                objArr3[0] = "";
                baseJsonEntity = (BaseJsonEntity) ((Class) ClassResolver.resolve(4 - TextUtils.indexOf("", ""),
                        TextUtils.indexOf("", "", 0, 0) + 713,
                        (char) (21961 - MotionEvent.axisFromString(""))))
                        .getMethod("read", String.class, BaseJsonEntity.class, BaseJsonEntity.class, int.class)
                        .invoke(service, objArr3);
            } catch (Throwable th2) {
                Throwable cause2 = th2.getCause();
                if (cause2 == null) {
                    throw th2;
                }
                throw cause2;
            }
            // The dispatcher is told a request begins before the restore response is delivered.
            logo.dispatcher.beginRequest();
            logo.dispatcher.sendSessionRestore(baseJsonEntity);
            int i3 = stateCounter + 73;
            counterA = i3 % 128;
            if (i3 % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string (16-round block cipher on char pairs) into out[0].
    private static void decodeString(int length, char[] encoded, Object[] out) {
        String str;
        // Held for the whole loop because the pair index is shared static state.
        synchronized (TeaDecoderState.lock) {
            // The buffer matches the encoded length, and chars are consumed two at a time, so
            // encoded must have an even length.
            char[] decoded = new char[encoded.length];
            TeaDecoderState.index = 0;
            char[] pair = new char[2];
            while (TeaDecoderState.index < encoded.length) {
                pair[0] = encoded[TeaDecoderState.index];
                pair[1] = encoded[TeaDecoderState.index + 1];
                int sum = 58224;
                // Each round first updates the second char from the first, then the first from the
                // new second, using the running sum and shifted copies of the other char; compound
                // assignment narrows each result back to a char.
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + keyThree ^ (pair[0] >>> 5) + keyOne;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + keyTwo ^ (pair[1] >>> 5) + keyFour;
                    sum -= 40503;
                }
                decoded[TeaDecoderState.index] = pair[0];
                decoded[TeaDecoderState.index + 1] = pair[1];
                TeaDecoderState.index += 2;
            }
            // Only the first length chars are kept, so length must not exceed the encoded length;
            // extra trailing chars are dropped.
            str = new String(decoded, 0, length);
        }
        out[0] = str;
    }

    @Override
    public final boolean isValid(Bundle bundle) {
        // z becomes true when stateCounter + 99 is odd; with stateCounter at its initial 1 the sum
        // is 100, so z stays false.
        int i = stateCounter + 99;
        counterA = i % 128;
        boolean z = false;
        if (i % 2 != 0) {
            z = true;
        }
        int i3 = counterA + 123;
        // stateCounter is recomputed from the just-updated counterA, so each call changes the
        // state that the next call reads.
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            return z;
        }
        Object obj = null;
        obj.hashCode();
        return z;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
