package app.model;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.view.ViewConfiguration;

public class ChallengeActivity extends AuthActivityBase {
    private static int counter = 0;
    private boolean checkMarkDrawable;
    private static char[] encodedChars = new char[]{};
    private static int counterSeed = 1;
    private ChallengeReceiver receiver;

    @Override
    public void onCreate(Bundle bundle) {
        int i = counterSeed + 121;
        counter = i % 128;
        int i2 = i % 2;
        super.onCreate(bundle);
        DialogHelper.showProgress(this, getString(2131887708), getString(2131887730));
        registerChallengeReceiver(getIntent().getStringExtra("ACTION_ID_EXTRA"), getIntent().getStringExtra("CHALLENGE_EXTRA"));
        int i3 = counterSeed + 105;
        counter = i3 % 128;
        if ((i3 % 2 != 0 ? 'P' : 'Z') != 'Z') {
            ((ChallengeActivity) null).superHashCode();
        }
    }

    private void registerChallengeReceiver(String actionId, String challenge) {
        IntentFilter intentFilter = new IntentFilter();
        int[] iArr = new int[0];
        byte[] bArr = new byte[0];
        Object[] objArr = new Object[1];
        decodeString(false, iArr, bArr, objArr);
        intentFilter.addAction(((String) objArr[0]).intern());
        int[] iArr2 = new int[0];
        byte[] bArr2 = new byte[0];
        Object[] objArr2 = new Object[1];
        decodeString(true, iArr2, bArr2, objArr2);
        intentFilter.addAction(((String) objArr2[0]).intern());
        receiver = new ChallengeReceiver(actionId, challenge);
        ReceiverRegistry.getInstance(this).registerReceiver(receiver, intentFilter);
        runWithEvent(callbacks -> {
            int i1 = counterSeed + 115;
            counter = i1 % 128;
            int i2 = i1 % 2;
            checkMarkDrawable = callbacks.hasCheckMark();
            callbacks.read(actionId, challenge);
            int i3 = counter + 5;
            counterSeed = i3 % 128;
            if ((i3 % 2 == 0 ? 88 : 4) != 88) {
                return;
            }
            ((ChallengeActivity) null).superHashCode();
        });
        int i = counterSeed + 117;
        counter = i % 128;
        if ((i % 2 != 0 ? 30 : 29) != 30) {
            return;
        }
        ((ChallengeActivity) null).superHashCode();
    }

    // A receiver still waiting for its broadcast is removed with the screen; one that got it has removed itself.
    @Override
    public void onDestroy() {
        if (receiver != null) {
            ReceiverRegistry.getInstance(this).write(receiver);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        int i = counterSeed + 51;
        counter = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            finishWithResult(0);
        } else {
            finishWithResult(1);
        }
        int i3 = counter + 25;
        counterSeed = i3 % 128;
        if ((i3 % 2 == 0 ? '7' : 10) != 10) {
            ((ChallengeActivity) null).superHashCode();
        }
    }

    public final void finishCanceled() {
        int i = counter + 17;
        counterSeed = i % 128;
        int i2 = i % 2;
        finishWithResult(0);
        int i3 = counterSeed + 33;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            ((ChallengeActivity) null).superHashCode();
        }
    }

    @Override
    public final void finishAuthentication() {
        int i2 = counter + 105;
        counterSeed = i2 % 128;
        int i3 = 0;
        int i4 = i2 % 2;
        finishWithResult(-1);
        try {
            int i5 = counter + 45;
            counterSeed = i5 % 128;
            if (i5 % 2 == 0) {
                i3 = 1;
            }
            if (i3 != 0) {
                int length = ((Object[]) null).length;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    private void finishWithResult(int resultCode) {
        int i2 = counterSeed + 51;
        counter = i2 % 128;
        int i3 = i2 % 2;
        setResult(resultCode);
        finish();
        int i4 = counter + 57;
        counterSeed = i4 % 128;
        int i5 = i4 % 2;
    }

    public final void showChallengeDialog(int errorCode, ToolbarCallbacks toolbarCallbacks) {
        DynamicHelpStore helpStore = toolbarCallbacks.getHelpStore();
        CustomViewClickListener listener = new CustomViewClickListener(this);
        String[] texts = helpStore.getErrorMessages(errorCode);
        DialogHelper.DialogBuilder dialog = DialogHelper.create(this, texts[0], texts[1], false);
        AlertDialog.Builder builder = dialog.read;
        if ((builder != null ? ':' : 20) != 20) {
            int i2 = counterSeed + 55;
            counter = i2 % 128;
            int i3 = i2 % 2;
            builder.setPositiveButton(2131887726, listener);
        } else {
            dialog.write.setPositiveButton(2131887726, listener);
        }
        DialogHelper.dismissProgress(this, true);
        DialogHelper.show(this, dialog);
        int i4 = counterSeed + 85;
        counter = i4 % 128;
        if (i4 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public boolean isBackEnabled() {
        int i = counterSeed + 105;
        counter = i % 128;
        int i1 = i % 2;
        int i2 = counterSeed + 33;
        counter = i2 % 128;
        int i3 = i2 % 2;
        return this.checkMarkDrawable;
    }

    @Override
    public final boolean showsToolbar() {
        int i = counterSeed + 25;
        counter = i % 128;
        int i2 = i % 2;
        int i3 = counterSeed + 57;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 58 / 0;
        }
        return false;
    }

    @Override
    public final void handleResult(int errorCode) {
        MarketingApplication.ActionListener callback = callbacks -> showChallengeDialog(errorCode, callbacks);
        runWithEvent(callback);
        try {
            int i2 = counterSeed + 39;
            counter = i2 % 128;
            int i3 = i2 % 2;
        } catch (Exception e) {
            throw e;
        }
    }

    // Rebuilds a string from a slice of the shared character table.
    private static void decodeString(boolean z, int[] iArr, byte[] bArr, Object[] objArr) {
        String str;
        synchronized (ArrayDecoderState.lock) {
            int i = iArr[0];
            int i2 = iArr[1];
            int i3 = iArr[2];
            int i4 = iArr[3];
            char[] cArr = encodedChars;
            char[] cArr2 = new char[i2];
            System.arraycopy(cArr, i, cArr2, 0, i2);
            if (bArr != null) {
                char[] cArr3 = new char[i2];
                ArrayDecoderState.position = 0;
                char c = '\u0000';
                while (ArrayDecoderState.position < i2) {
                    cArr3[ArrayDecoderState.position] = (char) (bArr[ArrayDecoderState.position] == 1 ? ((cArr2[ArrayDecoderState.position] << 1) + 1) - c : (cArr2[ArrayDecoderState.position] << 1) - c);
                    c = cArr3[ArrayDecoderState.position];
                    ArrayDecoderState.position++;
                }
                cArr2 = cArr3;
            }
            if (i4 > 0) {
                char[] cArr4 = new char[i2];
                System.arraycopy(cArr2, 0, cArr4, 0, i2);
                int i5 = i2 - i4;
                System.arraycopy(cArr4, 0, cArr2, i5, i4);
                System.arraycopy(cArr4, i4, cArr2, 0, i5);
            }
            if (z) {
                char[] cArr5 = new char[i2];
                ArrayDecoderState.position = 0;
                while (ArrayDecoderState.position < i2) {
                    cArr5[ArrayDecoderState.position] = cArr2[(i2 - ArrayDecoderState.position) - 1];
                    ArrayDecoderState.position++;
                }
                cArr2 = cArr5;
            }
            if (i3 > 0) {
                for (ArrayDecoderState.position = 0; ArrayDecoderState.position < i2; ArrayDecoderState.position++) {
                    cArr2[ArrayDecoderState.position] = (char) (cArr2[ArrayDecoderState.position] - iArr[2]);
                }
            }
            str = new String(cArr2);
        }
        objArr[0] = str;
    }

    final class ChallengeReceiver extends BroadcastReceiver {
        private static char keyA = '\u5fcd';
        private ChallengeActivity activity;
        private String actionId;
        private String challenge;
        private static char keyC = '\u8eda';
        private static int receiverCounter = 0;
        private static char keyB = '\u9cf9';
        private static int receiverSeed = 1;
        private static char keyD = '\ud018';

        public ChallengeReceiver(String actionId, String challenge) {
            super();
            this.activity = ChallengeActivity.this;
            this.actionId = actionId;
            this.challenge = challenge;
        }

        // Decrypts character pairs with a 16-round block cipher.
        private static void decodeChars(int count, char[] chars, Object[] out) {
            String s;
            synchronized (PairDecoderState.lock) {
                char[] result = new char[chars.length];
                PairDecoderState.position = 0;
                char[] pair = new char[2];
                while (PairDecoderState.position < chars.length) {
                    pair[0] = chars[PairDecoderState.position];
                    pair[1] = chars[PairDecoderState.position + 1];
                    int k = 58224;
                    for (int round = 0; round < 16; ++round) {
                        pair[1] -= (((pair[0] << 4) + keyA) ^ (pair[0] + k)) ^ ((pair[0] >>> 5) + keyD);
                        pair[0] -= (((pair[1] << 4) + keyB) ^ (pair[1] + k)) ^ ((pair[1] >>> 5) + keyC);
                        k -= 40503;
                    }
                    result[PairDecoderState.position] = pair[0];
                    result[PairDecoderState.position + 1] = pair[1];
                    PairDecoderState.position += 2;
                }
                s = new String(result, 0, count);
            }
            out[0] = s;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            int i = receiverCounter + 101;
            receiverSeed = i % 128;
            matchAction: {
                if ((i % 2 == 0 ? '(' : 11) != 11) {
                    DialogHelper.dismissProgress(this.activity, false);
                    ReceiverRegistry.getInstance(this.activity).write(this);
                    String action = intent.getAction();
                    int i2 = 122 - ImageFormat.getBitsPerPixel(1);
                    char[] cArr = new char[]{};
                    Object[] objArr = new Object[1];
                    decodeChars(i2, cArr, objArr);
                    if (!((String) objArr[0]).intern().equals(action)) {
                        break matchAction;
                    }
                } else {
                    DialogHelper.dismissProgress(this.activity, false);
                    ReceiverRegistry.getInstance(this.activity).write(this);
                    String action = intent.getAction();
                    int i2 = ImageFormat.getBitsPerPixel(0) + 53;
                    char[] cArr = new char[]{};
                    Object[] objArr = new Object[1];
                    decodeChars(i2, cArr, objArr);
                    if (!((String) objArr[0]).intern().equals(action)) {
                        break matchAction;
                    }
                }
                this.activity.runWithEvent(callbacks -> {
                    int i3 = receiverSeed + 97;
                    receiverCounter = i3 % 128;
                    int i4 = i3 % 2;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int i5 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 36;
                    char[] cArr = new char[]{};
                    Object[] objArr = new Object[1];
                    decodeChars(i5, cArr, objArr);
                    ParcelableWrapper parcelableWrapper = intent.getParcelableExtra(((String) objArr[0]).intern());
                    this.activity.startAuthentication(parcelableWrapper, this.actionId, this.challenge, callbacks.hasCheckMark());
                    int i6 = receiverSeed + 59;
                    receiverCounter = i6 % 128;
                    int i7 = i6 % 2;
                });
                return;
            }
            this.activity.showIntentDialog(intent, null);
            int i4 = receiverSeed + 13;
            receiverCounter = i4 % 128;
            if ((i4 % 2 == 0 ? '@' : 20) != '@') {
                int i5 = 87 / 0;
            }
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
