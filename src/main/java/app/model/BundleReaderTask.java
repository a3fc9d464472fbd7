package app.model;

import android.content.Intent;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class BundleReaderTask extends IntentLauncherTask {
    private static int flowState;
    private static int flowSeed = 1;
    private static char[] cipherTable = {};
    private static long cipherKey = 7190787001102451096L;

    public BundleReaderTask(IntentContext intentContext, Bundle bundle) {
        super(intentContext, bundle);
    }

    @Override
    public final void executeDirect(Bundle bundle) {
        try {
            int step = flowSeed + 29;
            flowState = step % 128;
            int parity = step % 2;
            int accountId = getRequestCode(bundle);
            int keyLength = 33 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            int keyOffset = TextUtils.indexOf("", '0', 0, 0) + 1;
            char keyMask = (char) (KeyEvent.getMaxKeyCode() >> 16);
            Object[] keyOut = new Object[1];
            decode(keyLength, keyOffset, keyMask, keyOut);
            int bankId = bundle.getInt(((String) keyOut[0]).intern());
            String defaultName = this.context.getAccountStore().getAccount(accountId).getLabel();
            int nameLength = TextUtils.indexOf("", "", 0, 0) + 29;
            int nameOffset = (KeyEvent.getMaxKeyCode() >> 16) + 33;
            float minVolume = AudioTrack.getMinVolume();
            char nameMask = (char) (16731 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            Object[] nameOut = new Object[1];
            decode(nameLength, nameOffset, nameMask, nameOut);
            String string = bundle.getString(((String) nameOut[0]).intern(), defaultName);
            if (this.context.getConnectionState().isLinked(accountId, bankId)) {
                BankType createBankType = getBankType();
                Integer.valueOf(bankId);
                this.context.getPreferences().setAccountId(accountId);
                this.context.getPreferences().setBankId(bankId);
                HandlerHolder handlerHolder = this.context.getHandlerHolder();
                ContentAttachment contentAttachment = new ContentAttachment();
                contentAttachment.bankType = createBankType;
                contentAttachment.label = string;
                contentAttachment.value = bankId;
                ReferenceListPayload referenceListPayload = new ReferenceListPayload();
                RpcProvider provider = handlerHolder.session.getRpcProvider();
                Object service;
                try {
                    int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 4;
                    float complexValue = TypedValue.complexToFloat(0);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    service = ((Class<?>) ClassResolver.resolve(length, 693 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1), (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1))).getMethod("read", (Class[]) null).invoke(provider, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                RpcMessage response;
                try {
                    Object[] args = new Object[]{"", contentAttachment, referenceListPayload, 12000};
                    long cpuTime = Process.getElapsedCpuTime();
                    response = (RpcMessage) ((Class<?>) ClassResolver.resolve((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 3, 713 - (ViewConfiguration.getEdgeSlop() >> 16), (char) (21962 - (KeyEvent.getMaxKeyCode() >> 16)))).getMethod("read", new Class[]{String.class, RpcMessage.class, RpcMessage.class, Integer.TYPE}).invoke(service, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                handlerHolder.listener.onSyncComplete();
                handlerHolder.listener.onTimedRecords2Written(referenceListPayload.records, response);
                return;
            }
            int actionLength = KeyEvent.getDeadChar(0, 0) + 53;
            int actionOffset = 62 - (ViewConfiguration.getScrollBarSize() >> 8);
            char actionMask = (char) (TextUtils.indexOf("", "", 0, 0) + 64462);
            Object[] actionOut = new Object[1];
            decode(actionLength, actionOffset, actionMask, actionOut);
            Intent intent = new Intent(((String) actionOut[0]).intern());
            IntentContext.broadcast(this.context, intent);
            int nextStep = flowSeed + 37;
            flowState = nextStep % 128;
            int nextParity = nextStep % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // XORs each table character with its position times the key and with the mask.
    private static void decode(int length, int offset, char mask, Object[] out) {
        String result;
        synchronized (XorCipherState.lock) {
            char[] output = new char[length];
            XorCipherState.index = 0;
            while (XorCipherState.index < length) {
                output[XorCipherState.index] = (char) (int) (cipherTable[XorCipherState.index + offset] ^ XorCipherState.index * cipherKey ^ mask);
                XorCipherState.index++;
            }
            result = new String(output);
        }
        out[0] = result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
