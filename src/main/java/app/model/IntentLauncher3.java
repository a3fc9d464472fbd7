package app.model;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

public final class IntentLauncher3 extends IntentLauncherTask implements Runnable {
    private static char gridSize = '\u0005';
    private static int flowState = 1;
    private static int flowSeed;
    private static char[] cipherTable = {};

    public IntentLauncher3(IntentContext intentContext, Bundle bundle) {
        super(intentContext, bundle);
    }

    @Override
    public final void executeDirect(Bundle bundle) {
        try {
            int step = flowSeed + 95;
            flowState = step % 128;
            int parity = step % 2;
            if (this.context.getConnectionState().isConnected()) {
                HandlerHolder handlerHolder = this.context.getHandlerHolder();
                TextRecord4 textRecord4 = new TextRecord4();
                textRecord4.text = null;
                TargetedItemList targetedItemList = new TargetedItemList();
                RpcProvider provider = handlerHolder.session.getRpcProvider();
                Object service;
                try {
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int length = 4 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                    int offset = 693 - TextUtils.indexOf("", "");
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    service = ((Class<?>) ClassResolver.resolve(length, offset, (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1))).getMethod("read", (Class[]) null).invoke(provider, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                RpcMessage response;
                try {
                    response = (RpcMessage) ((Class<?>) ClassResolver.resolve(4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 713 - (Process.myTid() >> 22), (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 21962))).getMethod("read", new Class[]{String.class, RpcMessage.class, RpcMessage.class, Integer.TYPE}).invoke(service, new Object[]{"", textRecord4, targetedItemList, 12000});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                handlerHolder.listener.onSyncComplete();
                handlerHolder.listener.onTransactionsWritten(targetedItemList.transactions, targetedItemList.syncState, response);
                return;
            }
            byte actionKey = (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 61);
            char[] actionChars = {};
            int actionLength = 43 - Color.argb(0, 0, 0, 0);
            Object[] actionOut = new Object[1];
            decode(actionKey, actionChars, actionLength, actionOut);
            Intent intent = new Intent(((String) actionOut[0]).intern());
            byte extraKey = (byte) (TextUtils.getTrimmedLength("") + 6);
            char[] extraChars = {};
            int extraLength = 29 - (Process.myTid() >> 22);
            Object[] extraOut = new Object[1];
            decode(extraKey, extraChars, extraLength, extraOut);
            intent.putExtra(((String) extraOut[0]).intern(), (Parcelable) SyncState.IN_SYNC);
            IntentContext.broadcast(this.context, intent);
            int nextStep = flowSeed + 103;
            flowState = nextStep % 128;
            if ((nextStep % 2 == 0 ? 21 : 35) != 21) {
                return;
            }
            try {
                int trap = 58 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes character pairs through a square lookup table, then XORs every character.
    private static void decode(byte key, char[] input, int length, Object[] out) {
        String result;
        synchronized (PairCipherState.lock) {
            char[] table = cipherTable;
            char size = gridSize;
            char[] output = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                pairLength = length - 1;
                output[pairLength] = (char) (input[pairLength] - key);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < pairLength) {
                    PairCipherState.first = input[PairCipherState.index];
                    PairCipherState.second = input[PairCipherState.index + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        output[PairCipherState.index] = (char) (PairCipherState.first - key);
                        output[PairCipherState.index + 1] = (char) (PairCipherState.second - key);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / size;
                        PairCipherState.firstCol = PairCipherState.first % size;
                        PairCipherState.secondRow = PairCipherState.second / size;
                        PairCipherState.secondCol = PairCipherState.second % size;
                        if (PairCipherState.firstCol == PairCipherState.secondCol) {
                            PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size;
                            PairCipherState.secondRow = (PairCipherState.secondRow + size - 1) % size;
                            int firstIndex = PairCipherState.firstRow * size + PairCipherState.firstCol;
                            int secondIndex = PairCipherState.secondRow * size + PairCipherState.secondCol;
                            output[PairCipherState.index] = table[firstIndex];
                            output[PairCipherState.index + 1] = table[secondIndex];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstCol = (PairCipherState.firstCol + size - 1) % size;
                            PairCipherState.secondCol = (PairCipherState.secondCol + size - 1) % size;
                            int firstIndex = PairCipherState.firstRow * size + PairCipherState.firstCol;
                            int secondIndex = PairCipherState.secondRow * size + PairCipherState.secondCol;
                            output[PairCipherState.index] = table[firstIndex];
                            output[PairCipherState.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = PairCipherState.firstRow * size + PairCipherState.secondCol;
                            int secondIndex = PairCipherState.secondRow * size + PairCipherState.firstCol;
                            output[PairCipherState.index] = table[firstIndex];
                            output[PairCipherState.index + 1] = table[secondIndex];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                output[i] ^= 0x359a;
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
