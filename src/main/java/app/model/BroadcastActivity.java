package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;

public class BroadcastActivity extends BottomNavActivity {
    private static int flowState = 1;
    private static int flowSeed;
    private static int[] cipherKey = {};

    private ActionReceiver receiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.receiver = new ActionReceiver();
        IntentFilter intentFilter = new IntentFilter();
        int firstLength = getResources().getString(2131886422).substring(0, 3).length() + 42;
        int[] firstData = {};
        Object[] firstResult = new Object[1];
        decode(firstLength, firstData, firstResult);
        intentFilter.addAction(((String) firstResult[0]).intern());
        int secondLength = 41 - TextUtils.indexOf("", '0', 0, 0);
        int[] secondData = {};
        Object[] secondResult = new Object[1];
        decode(secondLength, secondData, secondResult);
        intentFilter.addAction(((String) secondResult[0]).intern());
        ReceiverRegistry.getInstance(this).register(this.receiver, intentFilter);
        // Opaque counter; flowSeed stays 0 here, so the odd branch is always taken.
        int i = flowSeed + 3;
        flowState = i % 128;
        if (i % 2 != 0) {
            return;
        }
        int trap = 54 / 0;
    }

    @Override
    public void onDestroy() {
        int i = flowSeed + 101;
        flowState = i % 128;
        if (i % 2 == 0) {
            ActionReceiver current = this.receiver;
            int length = ((Object[]) null).length;
            if (current == null) {
                super.onDestroy();
                return;
            }
        } else if (this.receiver == null) {
            super.onDestroy();
            return;
        }
        ReceiverRegistry.getInstance(this).unregister(this.receiver);
        int i2 = flowSeed + 49;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        super.onDestroy();
    }

    // Decodes an obfuscated string into result[0].
    private static void decode(int length, int[] data, Object[] result) {
        String decoded;
        synchronized (BlockCipherState.lock) {
            char[] cipher = new char[4];
            char[] input = new char[(data.length << 1)];
            int[] key = (int[]) cipherKey.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < data.length) {
                cipher[0] = (char) (data[BlockCipherState.index] >> 16);
                cipher[1] = (char) data[BlockCipherState.index];
                cipher[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                cipher[3] = (char) data[BlockCipherState.index + 1];
                BlockCipherState.left = (cipher[0] << 16) + cipher[1];
                BlockCipherState.right = (cipher[2] << 16) + cipher[3];
                BlockCipherState.mixKey(key);
                for (int i = 0; i < 16; i++) {
                    BlockCipherState.right = BlockCipherState.round(BlockCipherState.left ^= key[i])
                            ^ BlockCipherState.right;
                    int i2 = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = i2;
                }
                int i3 = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = i3;
                BlockCipherState.right = i3 ^ key[16];
                BlockCipherState.left ^= key[17];
                int i4 = BlockCipherState.left;
                int i5 = BlockCipherState.right;
                cipher[0] = (char) (BlockCipherState.left >>> 16);
                cipher[1] = (char) BlockCipherState.left;
                cipher[2] = (char) (BlockCipherState.right >>> 16);
                cipher[3] = (char) BlockCipherState.right;
                BlockCipherState.mixKey(key);
                input[(BlockCipherState.index << 1)] = cipher[0];
                input[(BlockCipherState.index << 1) + 1] = cipher[1];
                input[(BlockCipherState.index << 1) + 2] = cipher[2];
                input[(BlockCipherState.index << 1) + 3] = cipher[3];
                BlockCipherState.index += 2;
            }
            decoded = new String(input, 0, length);
        }
        result[0] = decoded;
    }

    final class ActionReceiver extends BroadcastReceiver {
        private static int flowSeed = 1;
        private static char tableWidth = '\u0004';
        private static int flowState;
        private static char[] cipherTable = {};

        private BroadcastActivity activity = BroadcastActivity.this;

        private ActionReceiver() {
        }

        // The first decoded action closes the activity; any other action is passed on.
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            DialogHelper.dismissProgress(this.activity, false);
            int match;
            if (action.hashCode() == -2058346851) {
                int i = flowSeed + 49;
                flowState = i % 128;
                int i2 = i % 2;
                byte key = (byte) (59 - (Process.myPid() >> 22));
                char[] data = {};
                int length = 45 - (KeyEvent.getMaxKeyCode() >> 16);
                Object[] result = new Object[1];
                decode(key, data, length, result);
                if (action.equals(((String) result[0]).intern())) {
                    match = 0;
                } else {
                    match = -1;
                }
            } else {
                match = -1;
            }
            if (match != 0) {
                this.activity.handleBroadcast(intent);
                int i = flowSeed + 7;
                flowState = i % 128;
                int i2 = i % 2;
                return;
            }
            this.activity.finish();
        }

        // Decodes an obfuscated string into result[0].
        private static void decode(byte key, char[] data, int length, Object[] result) {
            String decoded;
            synchronized (PairCipherState.lock) {
                char[] table = cipherTable;
                char width = tableWidth;
                char[] output = new char[length];
                int end;
                if (length % 2 != 0) {
                    end = length - 1;
                    output[end] = (char) (data[end] - key);
                } else {
                    end = length;
                }
                if (end > 1) {
                    PairCipherState.index = 0;
                    while (PairCipherState.index < end) {
                        PairCipherState.first = data[PairCipherState.index];
                        PairCipherState.second = data[PairCipherState.index + 1];
                        if (PairCipherState.first == PairCipherState.second) {
                            output[PairCipherState.index] = (char) (PairCipherState.first - key);
                            output[PairCipherState.index + 1] = (char) (PairCipherState.second - key);
                        } else {
                            PairCipherState.firstRow = PairCipherState.first / width;
                            PairCipherState.firstColumn = PairCipherState.first % width;
                            PairCipherState.secondRow = PairCipherState.second / width;
                            PairCipherState.secondColumn = PairCipherState.second % width;
                            if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                                PairCipherState.firstRow = ((PairCipherState.firstRow + width) - 1) % width;
                                PairCipherState.secondRow = ((PairCipherState.secondRow + width) - 1) % width;
                                int i2 = (PairCipherState.firstRow * width) + PairCipherState.firstColumn;
                                int i3 = (PairCipherState.secondRow * width) + PairCipherState.secondColumn;
                                output[PairCipherState.index] = table[i2];
                                output[PairCipherState.index + 1] = table[i3];
                            } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                                PairCipherState.firstColumn = ((PairCipherState.firstColumn + width) - 1) % width;
                                PairCipherState.secondColumn = ((PairCipherState.secondColumn + width) - 1) % width;
                                int i2 = (PairCipherState.firstRow * width) + PairCipherState.firstColumn;
                                int i3 = (PairCipherState.secondRow * width) + PairCipherState.secondColumn;
                                output[PairCipherState.index] = table[i2];
                                output[PairCipherState.index + 1] = table[i3];
                            } else {
                                int i2 = (PairCipherState.firstRow * width) + PairCipherState.secondColumn;
                                int i3 = (PairCipherState.secondRow * width) + PairCipherState.firstColumn;
                                output[PairCipherState.index] = table[i2];
                                output[PairCipherState.index + 1] = table[i3];
                            }
                        }
                        PairCipherState.index += 2;
                    }
                }
                for (int i = 0; i < length; i++) {
                    output[i] ^= 0x359a;
                }
                decoded = new String(output);
            }
            result[0] = decoded;
        }
    }
}
