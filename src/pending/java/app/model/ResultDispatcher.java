/*
 * Builds a link request from the bundle and the record store, then sends it through a reflectively
 * resolved service call. The record selected by `getIndex` supplies the key, and two bundle
 * entries under decoded names supply the transaction and an extra string. The returned message and
 * the info that the callee writes into a holder go to the result handler. Errors are unwrapped and
 * rethrown unchecked.
 */
package app.model;

@SuppressWarnings({"unused"})
public final class ResultDispatcher extends ServiceCallTask {
    private static long cipherLong = -6695777888950782198L;
    private static int flowSeed;
    private static int flowState = 1;
    private static char cipherChar;
    private static int cipherInt;

    public ResultDispatcher(IntentContext intentContext, android.os.Bundle bundle) {
        super(intentContext, bundle);
    }

    @Override
    public final void execute(android.os.Bundle bundle) {
        try {
            // The index chosen by `getIndex` selects the record whose id becomes `linkRecord.key`.
            int resolveIndex = getIndex(bundle);
            java.lang.String transactionId = this.context.getRecordStore().getRecord(resolveIndex).getId();
            char[] mixSource = {};
            char[] data = {};
            // `getDeadChar(0, 0)` yields 0, so `keyChar` is 24194.
            char keyChar = (char) (android.view.KeyEvent.getDeadChar(0, 0) + 24194);
            char[] keySource = {};
            long uptimeMillis = android.os.SystemClock.uptimeMillis();
            // Uptime is positive once the device has booted, so its sign is 1 and `shift` is 0.
            int shift = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            java.lang.Object[] decodedKey = new java.lang.Object[1];
            decode(mixSource, data, keyChar, keySource, shift, decodedKey);
            // `Bundle.getParcelable` returns null for a missing key, so `transaction` may be null.
            TransactionRecord transactionRecord = (TransactionRecord) bundle.getParcelable(((java.lang.String) decodedKey[0]).intern());
            char[] extraMixSource = {};
            char[] extraData = {};
            // `getPackedPositionType(0L)` is 0, so `extraKeyChar` is 32519.
            char extraKeyChar = (char) (32519 - android.widget.ExpandableListView.getPackedPositionType(0L));
            char[] extraKeySource = {};
            // For process ids below 2^22 the shifted term is 0 and `extraShift` is 1649780786.
            int extraShift = 1649780786 - (android.os.Process.myPid() >> 22);
            java.lang.Object[] decodedExtraKey = new java.lang.Object[1];
            decode(extraMixSource, extraData, extraKeyChar, extraKeySource, extraShift, decodedExtraKey);
            // `getString` likewise gives null when the key is absent.
            java.lang.String string = bundle.getString(((java.lang.String) decodedExtraKey[0]).intern());
            BankType meta = getBankType();
            ServiceHub serviceHub = this.context.getServiceHub();
            LinkRecord linkRecord = new LinkRecord();
            linkRecord.key = transactionId;
            linkRecord.transaction = transactionRecord;
            linkRecord.extra = string;
            linkRecord.bankType = meta;
            // The holder is passed in the response slot, and the callee fills `info`, which is
            // read when the result is delivered.
            ParcelableInfoHolder parcelableInfoHolder = new ParcelableInfoHolder();
            ApiSource apiSource = serviceHub.apiHolder.getApiSource();
            java.lang.Object api;
            try {
                // Each platform term is 0 when the scroll bar size is below 256, giving
                // `resolve(4, 693, '\0')` and the object that the api call runs on.
                api = ((java.lang.Class) ClassResolver.resolve((android.view.ViewConfiguration.getScrollBarSize() >> 8) + 4,
                        693 - android.view.View.combineMeasuredStates(0, 0),
                        (char) android.view.View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("read", null)
                        .invoke(apiSource, null);
            } catch (java.lang.Throwable e) {
                // The cause of a reflective failure is rethrown in place of its wrapper.
                java.lang.Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            RpcMessage result;
            try {
                java.lang.Object[] callArgs = new java.lang.Object[4];
                callArgs[3] = 20000;
                callArgs[2] = parcelableInfoHolder;
                callArgs[1] = linkRecord;
                callArgs[0] = "";
                // A maximum drawing cache under 2^24 bytes, `keyCodeFromString("")` returning 0,
                // and a window touch slop under 256 give `resolve(4, 713, (char) 21962)`.
                result = (RpcMessage) ((java.lang.Class) ClassResolver.resolve(4
                        - (android.view.ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        android.view.KeyEvent.keyCodeFromString("") + 713,
                        (char) (21962 - (android.view.ViewConfiguration.getWindowTouchSlop() >> 8))))
                        .getMethod("read", java.lang.String.class, RpcMessage.class, RpcMessage.class, int.class).invoke(api, callArgs);
            } catch (java.lang.Throwable e) {
                java.lang.Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The handler is cleared first, then given the holder's info and the returned message.
            serviceHub.resultHandler.clear();
            serviceHub.resultHandler.onLinkReceived(parcelableInfoHolder.info, result);
            int tailStep = flowSeed + 95;
            flowState = tailStep % 128;
            int tailParity = tailStep % 2;
        } catch (java.lang.Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void decode(char[] mixSource, char[] data, char keyChar, char[] keySource, int shift,
            java.lang.Object[] out) {
        java.lang.String decodedText;
        // A shared lock guards the static `DecoderState` fields used as loop state.
        synchronized (DecoderState.LOCK) {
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
                DecoderState.current = (char) ((keyState[DecoderState.index % 4]
                        * 32718 + mixState[mixIndex]) % 65535);
                mixState[keyIndex] = (char) ((keyState[keyIndex] * 32718 + mixState[mixIndex]) / 65535);
                keyState[keyIndex] = DecoderState.current;
                int position = DecoderState.index;
                char dataChar = data[DecoderState.index];
                // Each output char is the key word XOR the data char XOR the cipher fields, kept
                // to 16 bits.
                chars[position] = (char) (int) (keyState[keyIndex] ^ dataChar ^ cipherLong ^ cipherInt ^ cipherChar);
                DecoderState.index++;
            }
            decodedText = new java.lang.String(chars);
        }
        out[0] = decodedText;
    }

    // Rethrows any throwable unchecked. It never returns normally.
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable thrown)
            throws T {
        throw (T) thrown;
    }
}
