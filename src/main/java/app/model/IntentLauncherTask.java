package app.model;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

public abstract class IntentLauncherTask extends ServiceCallTask {
    private static int slot;
    private static long temp;
    private static int counter = 1;
    private static int spare;
    private static char mask = '\ubcba';

    public IntentLauncherTask(BundleService context, Bundle bundle) {
        super(context, bundle);
    }

    protected abstract void executeDirect(Bundle bundle);

    @Override
    public final void execute(Bundle bundle) {
        boolean z;
        boolean hasSelection;
        DropDownState dropDownState;
        int i = (slot + 83) % 128;
        counter = i;
        if ((i % 2 == 0 ? '#' : '<') == '#') {
            dropDownState = this.context.getDropDownState();
            int timeoutLevel = dropDownState.timeoutLevel;
            Object[] obj = null;
            try {
                int length = obj.length;
                hasSelection = timeoutLevel != -1;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            dropDownState = this.context.getDropDownState();
            hasSelection = dropDownState.timeoutLevel != -1;
        }
        if (hasSelection) {
            z = false;
        } else {
            int i3 = counter + 107;
            slot = i3 % 128;
            z = i3 % 2 == 0;
        }
        if (z) {
            executeDirect(bundle);
        } else {
            float maxVolume = AudioTrack.getMaxVolume();
            char c = (char) ((maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 57105);
            int i4 = 1481221309 + TextUtils.indexOf("", '0');
            String[] strArr = new String[1];
            decode(new char[0], new char[0], c, new char[0], i4, strArr);
            Intent intent = new Intent(strArr[0].intern());
            char c2 = (char) Color.argb(0, 0, 0, 0);
            int i5 = ImageFormat.getBitsPerPixel(0) + 945689878;
            String[] strArr2 = new String[1];
            decode(new char[0], new char[0], c2, new char[0], i5, strArr2);
            intent.putExtra(strArr2[0].intern(), dropDownState.timeoutLevel);
            char c3 = (char) (KeyEvent.keyCodeFromString("") + 49722);
            float length = PointF.length(0.0f, 0.0f);
            int i6 = -1901210659 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1));
            String[] strArr3 = new String[1];
            decode(new char[0], new char[0], c3, new char[0], i6, strArr3);
            intent.putExtra(strArr3[0].intern(), 0);
            IntentContext.launch(this.context, intent);
            int i7 = slot + 17;
            counter = i7 % 128;
            int i8 = i7 % 2;
        }
    }

    // Decodes an obfuscated string into strArr[0]
    private static void decode(char[] cArr, char[] cArr2, char c, char[] cArr3, int i, String[] strArr) {
        String s;
        synchronized (KeystreamState.lock) {
            char[] cArr4 = (char[]) cArr3.clone();
            char[] cArr5 = (char[]) cArr.clone();
            cArr4[0] = (char) (c ^ cArr4[0]);
            cArr5[2] += (char) i;
            int length = cArr2.length;
            char[] cArr6 = new char[length];
            KeystreamState.index = 0;
            while (KeystreamState.index < length) {
                int i2 = (KeystreamState.index + 2) % 4;
                int i3 = (KeystreamState.index + 3) % 4;
                KeystreamState.word = (char) ((cArr4[KeystreamState.index % 4] * 32718 + cArr5[i2]) % 65535);
                cArr5[i3] = (char) ((cArr4[i3] * 32718 + cArr5[i2]) / 65535);
                cArr4[i3] = KeystreamState.word;
                cArr6[KeystreamState.index] = (char) (cArr4[i3] ^ cArr2[KeystreamState.index] ^ temp ^ spare ^ mask);
                KeystreamState.index++;
            }
            s = new String(cArr6);
        }
        strArr[0] = s;
    }
}
