/*
 * Reads one string from the bundle, transforms the current token through a setHasDecor method
 * invoked by reflection on the service registry, pairs the transformed token with the bundle
 * string in a StringPairRecord, and sends it through a service obtained by reflection, handing the
 * result to the dispatcher's session-save path. The bundle key comes from strIntern, which decodes
 * a buffer prepared from keyLong while holding a shared lock. Any failure leaves execute unchecked
 * through sneakyThrow.
 */
package app.model;

import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class SessionSaver2 extends ServiceCallTask {
    /**
     * Used both by the buffer preparation and as the per-position term in strIntern.
     */
    private static long keyLong = 3838971916530106748L;
    private static int counter = 1;
    private static int counterTwo;

    public SessionSaver2(IntentContext intentContext, Bundle bundle) {
        super(intentContext, bundle);
    }

    @Override
    public final void execute(Bundle payload) {
        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            // Positive uptime gives a sign term of 1, so keyLength is 0.
            int keyLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1;
            char[] keyChars = {};
            Object[] keyOut = new Object[1];
            strIntern(keyLength, keyChars, keyOut);
            String string = payload.getString(((String) keyOut[0]).intern());
            String token = this.context.getTokenProvider().getToken(false);
            ServiceRegistry registry = this.context.getServiceRegistry();
            // The token is transformed by a service method resolved at run time.
            String transformedToken;
            try {
                Object[] tokenArgs = {token};
                // The result of the invoked method is cast to String and becomes the first field
                // of the record.
                transformedToken = (String) ((Class) ClassResolver.resolve(4
                        - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        693 - TextUtils.getCapsMode("", 0, 0),
                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                        .getMethod("setHasDecor", String.class).invoke(registry, tokenArgs);
            } catch (Throwable th) {
                // Rethrowing the cause exposes the invoked method's own exception rather than the
                // reflection wrapper.
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw th;
                }
                throw cause;
            }
            ActivityRecord logo = this.context.getActivityRecord();
            // first holds the transformed token and second the bundle string, which may be null if
            // its key was absent.
            StringPairRecord stringPairRecord = new StringPairRecord();
            stringPairRecord.first = transformedToken;
            stringPairRecord.second = string;
            SessionSaveResult saveResult = new SessionSaveResult();
            ServiceRegistry recordRegistry = logo.context.getServiceRegistry();
            Object service;
            try {
                // Packed position 0 is not a child position, so getPackedPositionChild returns -1
                // and classIndex is 4.
                int classIndex = ExpandableListView.getPackedPositionChild(0L) + 5;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // Positive nanoseconds give 694 - 1 = 693; thread priorities from -20 to 19 plus
                // 20 lie in 0..39, so shifting right by 6 yields char 0.
                service = ((Class) ClassResolver.resolve(classIndex,
                        694 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                        (char) (Process.getThreadPriority(0) + 20 >> 6)))
                        .getMethod("read", (Class[]) null).invoke(recordRegistry, (Object[]) null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw th;
                }
                throw cause;
            }
            BaseJsonEntity baseJsonEntity;
            try {
                // Arguments follow the read signature: empty string, request record, result
                // holder, int.
                Object[] objArr4 = new Object[4];
                objArr4[3] = 10000;
                objArr4[2] = saveResult;
                objArr4[1] = stringPairRecord;
                objArr4[0] = "";
                // Each timeout or velocity shifted right by 16 is 0 for values under 65536, giving
                // 4, 713 and 21962.
                baseJsonEntity = (BaseJsonEntity) ((Class) ClassResolver.resolve(4
                        - (ViewConfiguration.getLongPressTimeout() >> 16),
                        713 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 21962)))
                        .getMethod("read", String.class, BaseJsonEntity.class, BaseJsonEntity.class, int.class)
                        .invoke(service, objArr4);
            } catch (Throwable th2) {
                Throwable cause2 = th2.getCause();
                if (cause2 == null) {
                    throw th2;
                }
                throw cause2;
            }
            // beginRequest is called before the save response is delivered.
            logo.dispatcher.beginRequest();
            logo.dispatcher.sendSessionSave(baseJsonEntity);
            int i8 = counterTwo + 121;
            // counter is rebuilt from counterTwo, so it stays within 0..127.
            counter = i8 % 128;
            int parity = i8 % 2;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string (rolling XOR after a 4-char header) into out[0].
    private static void strIntern(int length, char[] encoded, Object[] out) {
        String str;
        synchronized (XorDecoderState.lock) {
            // The prepared buffer starts with a four-char header that serves as the rolling key
            // for the chars after it.
            char[] decoded = XorDecoderState.prepare(keyLong, encoded, length);
            XorDecoderState.index = 4;
            while (XorDecoderState.index < decoded.length) {
                // offset counts positions after the header, so the first payload char gets a key
                // term of 0.
                XorDecoderState.offset = XorDecoderState.index - 4;
                // Each payload char is XORed with header char index % 4 and offset * keyLong,
                // narrowed to 16 bits; at index 5 that is header char 1 and keyLong times 1.
                decoded[XorDecoderState.index] = (char) (int) (decoded[XorDecoderState.index]
                        ^ decoded[XorDecoderState.index % 4] ^ XorDecoderState.offset * keyLong);
                XorDecoderState.index++;
            }
            // The header is dropped, so the string holds only the decoded chars from index 4
            // onward.
            str = new String(decoded, 4, decoded.length - 4);
        }
        out[0] = str;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave execute without a throws clause.
        throw (T) thrown;
    }
}
