/*
 * Runs one of two actions, chosen by the session from the context. When the session is inactive
 * and holds a token, it decodes an action string and starts an Intent with it. Otherwise it builds
 * a status request, calls a service through two reflectively resolved `read` methods, and passes
 * the filled response and the returned message to the result handler. Failures from either
 * reflective call are unwrapped to their cause, and every throwable leaves `execute` unchecked
 * through `rethrow`.
 */
package app.model;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;

@SuppressWarnings({"unused"})
public final class IntentLauncher extends ServiceCallTask {
    // `flowSeed` and `flowState` are always rewritten as another value plus a constant, modulo
    // 128, so after their first update they stay in 0..127. No branch in this class reads them.
    private static int flowSeed;
    // The three cipher fields are XORed into every character that `decode` produces, and only
    // their low 16 bits survive the char cast.
    private static char cipherChar = '\u4358';
    private static int flowState = 1;
    private static long cipherLong;
    private static int cipherInt;

    public IntentLauncher(IntentContext intentContext, android.os.Bundle bundle) {
        super(intentContext, bundle);
    }

    @Override
    public final void execute(android.os.Bundle bundle) {
        try {
            int step = flowSeed + 89;
            flowState = step % 128;
            int parity = step % 2;
            SessionState state = this.context.getSession();
            int callService;
            // The 32/25 ternary is true exactly when the session is inactive. Together with the
            // token check below, `callService` becomes 0 only for an inactive session with a
            // non-null token, and every other case takes the service path.
            if ((!state.active ? 32 : 25) != 25) {
                int innerStep = flowSeed + 61;
                flowState = innerStep % 128;
                int innerParity = innerStep % 2;
                if ((state.token != null ? 90 : 29) == 90) {
                    int branchStep = flowState + 97;
                    flowSeed = branchStep % 128;
                    int branchParity = branchStep % 2;
                    callService = 0;
                } else {
                    callService = 1;
                }
            } else {
                callService = 1;
            }
            if (callService != 0) {
                // The request carries only the bank type. The empty response object is handed to
                // the call at the next step to be filled in.
                BankType meta = getBankType();
                ServiceHub serviceHub = this.context.getServiceHub();
                StatusRequest request = new StatusRequest();
                request.meta = meta;
                StatusResponse response = new StatusResponse();
                ApiSource apiSource = serviceHub.apiHolder.getApiSource();
                java.lang.Object api;
                try {
                    // `TextUtils.indexOf` on an empty string returns -1, so `resolverKind` is 4.
                    // The zero-degree conversion and the zero trimmed length make the call
                    // `resolve(4, 693, '\0')`, and the no-argument `read` on the resulting class,
                    // applied to `apiSource`, yields the api object.
                    int resolverKind = 3 - android.text.TextUtils.indexOf("", '0');
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    api = ((java.lang.Class) ClassResolver.resolve(resolverKind,
                            (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 693,
                            (char) android.text.TextUtils.getTrimmedLength(""))).getMethod("read", null).invoke(apiSource, null);
                } catch (java.lang.Throwable e) {
                    // Reflective invocation wraps the target's exception in
                    // `InvocationTargetException`, so the cause is rethrown to surface the real
                    // failure, and the wrapper itself only when there is no cause.
                    java.lang.Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                RpcMessage result;
                try {
                    java.lang.Object[] callArgs = new java.lang.Object[4];
                    // Arguments follow the parameter types of the `read` method below: a String,
                    // the request, the response that the callee fills, and the int 20000.
                    callArgs[3] = 20000;
                    callArgs[2] = response;
                    callArgs[1] = request;
                    callArgs[0] = "";
                    // Thread priority lies between -20 and 19, so `(priority + 20) >> 6` is 0. The
                    // resolved class is therefore `resolve(4, 713, (char) 21962)`.
                    result = (RpcMessage) ((java.lang.Class) ClassResolver.resolve((android.os.Process.getThreadPriority(0) + 20 >> 6)
                            + 4, android.widget.ExpandableListView.getPackedPositionGroup(0L) + 713,
                            (char) (android.view.KeyEvent.normalizeMetaState(0) + 21962)))
                            .getMethod("read", java.lang.String.class, RpcMessage.class, RpcMessage.class, int.class).invoke(api, callArgs);
                } catch (java.lang.Throwable e) {
                    java.lang.Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The handler is cleared before `response.result`, filled by the call above, is
                // delivered together with the returned message.
                serviceHub.resultHandler.clear();
                serviceHub.resultHandler.onStatusReceived(response.result, result);
                return;
            }
            char[] mixSource = {};
            char[] data = {};
            // For a touch slop below 256 the shifted term is 0 and `keyChar` is 32710.
            // `Color.rgb(0, 0, 0)` is 0xFF000000 as a negative int.
            char keyChar = (char) (32710 - (android.view.ViewConfiguration.getTouchSlop() >> 8));
            char[] keySource = {};
            int shift = -961032648 - Color.rgb(0, 0, 0);
            java.lang.Object[] decoded = new java.lang.Object[1];
            decode(mixSource, data, keyChar, keySource, shift, decoded);
            // `decode` writes its string into `decoded[0]`, and that string, interned, becomes the
            // Intent action.
            java.lang.String action = ((java.lang.String) decoded[0]).intern();
            android.content.Intent intent = new android.content.Intent(action);
            IntentContext.startIntent(this.context, intent);
            int tailStep = flowState + 27;
            flowSeed = tailStep % 128;
            int tailParity = tailStep % 2;
        } catch (java.lang.Throwable thrown) {
            // `rethrow` lets checked throwables escape `execute` without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void decode(char[] mixSource, char[] data, char keyChar, char[] keySource, int shift,
            java.lang.Object[] out) {
        java.lang.String decodedText;
        // `DecoderState.index` and `DecoderState.current` are static and shared, so the lock stops
        // concurrent decodes from corrupting each other's loop.
        synchronized (DecoderState.LOCK) {
            // The inputs are cloned so callers' arrays stay unchanged. Both arrays need at least
            // four elements, because indexes 0..3 are used.
            char[] keyState = (char[]) keySource.clone();
            char[] mixState = (char[]) mixSource.clone();
            keyState[0] = (char) (keyChar ^ keyState[0]);
            mixState[2] += (char) shift;
            int length = data.length;
            char[] chars = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                int mixIndex = (DecoderState.index + 2) % 4;
                int keyIndex = (DecoderState.index + 3) % 4;
                // At index 0, `mixIndex` is 2 and `keyIndex` is 3. `current` becomes
                // `(key[0]*32718 + mix[2]) % 65535`, `mix[3]` takes the quotient of `key[3]*32718
                // + mix[2]` by 65535, and `key[3]` is replaced by `current`.
                DecoderState.current = (char) ((keyState[DecoderState.index % 4]
                        * 32718 + mixState[mixIndex]) % 65535);
                mixState[keyIndex] = (char) ((keyState[keyIndex] * 32718 + mixState[mixIndex]) / 65535);
                keyState[keyIndex] = DecoderState.current;
                int position = DecoderState.index;
                char dataChar = data[DecoderState.index];
                // Each output char is the new key word XOR the data char XOR the three cipher
                // fields, truncated to 16 bits.
                chars[position] = (char) (int) (keyState[keyIndex] ^ dataChar ^ cipherLong ^ cipherInt ^ cipherChar);
                DecoderState.index++;
            }
            decodedText = new java.lang.String(chars);
        }
        out[0] = decodedText;
    }

    @Override
    public final boolean isValid(android.os.Bundle bundle) {
        // Always returns false, whatever the bundle holds. Only the counter fields change.
        int step = flowSeed + 107;
        flowState = step % 128;
        int parity = step % 2;
        int nextStep = flowSeed + 35;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return false;
    }

    // `T` is inferred as `RuntimeException` at each call site, so the compiler accepts a checked
    // throwable. The return type lets callers write `throw rethrow(x)`, although the method never
    // returns.
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable thrown)
            throws T {
        throw (T) thrown;
    }
}
