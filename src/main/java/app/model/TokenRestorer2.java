/*
 * Sends a saved token to the API and passes the response on. execute reads a string from the
 * Bundle under a key built by decode and wraps it in a TokenRequest. It then calls the API through
 * two reflective read calls, the second taking a TokenResult and returning an ApiMessage. The
 * listener is reset and then given that response. decode builds strings with a rolling key kept in
 * static fields and in CipherState, which it guards with CipherState.lock.
 */
package app.model;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

public final class TokenRestorer2 extends ServiceCallTask {
    /**
     * cipherKey, cipherMask and cipherChar are XORed with the rolling key word for every char that
     * decode produces.
     */
    private static long cipherKey;
    private static int cipherMask;
    private static int flowSeed = 1;
    private static int flowState;
    private static char cipherChar = '\uf2c7';

    public TokenRestorer2(BundleService bundleService, Bundle bundle) {
        super(bundleService, bundle);
    }

    @Override
    public final void execute(Bundle bundle) {
        try {
            char[] cArr = {};
            char[] cArr2 = {};
            char c = (char) TextUtils.getCapsMode("", 0, 0);
            char[] cArr3 = {};
            int i1 = -1761085827 - TextUtils.indexOf("", "", 0);
            Object[] objArr = new Object[1];
            // The decoded key arrives in objArr[0] and is read by the next line.
            decode(cArr, cArr2, c, cArr3, i1, objArr);
            String string = bundle.getString(((String) objArr[0]).intern());
            CallController controller = this.context.getController();
            TokenRequest request = new TokenRequest();
            request.token = string;
            TokenResult result = new TokenResult();
            ApiHandle api = controller.client.getApi();
            // The API entry point is resolved reflectively; invocation failures rethrow their cause.
            Object endpoint;
            try {
                int i2 = 3 - TextUtils.indexOf("", '0', 0);
                int i3 = 692 - TextUtils.lastIndexOf("", '0', 0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                // The first call resolves a class and invokes its no-argument read on the API
                // handle; failures unwrap to their cause as below.
                endpoint = ((Class) ClassResolver.resolve(i2, i3, (char) (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1))).getMethod("read").invoke(api, new Object[0]);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            ApiMessage response;
            try {
                float complexToFloat = TypedValue.complexToFloat(0);
                // request and result fill the two ApiMessage slots, and the return value is cast
                // to ApiMessage.
                response = (ApiMessage) ((Class) ClassResolver.resolve((ViewConfiguration.getEdgeSlop() >> 16) + 4, 713 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1), (char) (21962 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))).getMethod("read", String.class, ApiMessage.class, ApiMessage.class, Integer.TYPE).invoke(endpoint, new Object[]{"", request, result, 10000});
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            controller.listener.reset();
            controller.listener.onTokenResponse(response);
            // With flowSeed at its initial 1, i4 is 18, which is even, so execute returns here; an
            // odd sum would throw NullPointerException, which the outer catch passes through
            // sneakyThrow.
            int i4 = flowSeed + 17;
            flowState = i4 % 128;
            if (i4 % 2 == 0) {
                return;
            }
            throw new NullPointerException();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a string with a rolling key and stores it in objArr[0].
    private static void decode(char[] cArr, char[] cArr2, char c, char[] cArr3, int i, Object[] objArr) {
        // CipherState.index and value are static fields shared by every caller of this lock, so
        // the whole loop runs under it.
        synchronized (CipherState.lock) {
            // The key arrays are cloned so the state updates below leave the caller's arrays
            // untouched; cArr3 needs at least one element and cArr at least three, or the next two
            // writes throw.
            char[] cArr4 = (char[]) cArr3.clone();
            char[] cArr5 = (char[]) cArr.clone();
            // c is XORed into the first key word and i is added to the third before the loop
            // starts.
            cArr4[0] = (char) (cArr4[0] ^ c);
            cArr5[2] = (char) (cArr5[2] + i);
            int length = cArr2.length;
            char[] cArr6 = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                // For index 0, i2 is 2 and i3 is 3; for index 1, i2 is 3 and i3 is 0, so the four
                // key words are replaced in turn.
                int i2 = (CipherState.index + 2) % 4;
                int i3 = (CipherState.index + 3) % 4;
                // The new key word is cArr4[index % 4] times 32718 plus the carry cArr5[i2],
                // modulo 65535. The next carry is the quotient of the same kind of sum taken from
                // cArr4[i3] before that word is overwritten.
                CipherState.value = (char) ((cArr4[CipherState.index % 4] * 32718 + cArr5[i2]) % 65535);
                cArr5[i3] = (char) ((cArr4[i3] * 32718 + cArr5[i2]) / 65535);
                cArr4[i3] = CipherState.value;
                int i4 = CipherState.index;
                // The output has the same length as cArr2, and each char is the input char XORed
                // with the fresh key word and the three static cipher fields.
                cArr6[i4] = (char) (cArr2[i4] ^ (((cArr4[i3] ^ cipherKey) ^ cipherMask) ^ cipherChar));
                CipherState.index++;
            }
            objArr[0] = new String(cArr6);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // As in the other tasks, erasure leaves the cast unchecked, so the throwable leaves
        // unchanged.
        throw (T) thrown;
    }
}
