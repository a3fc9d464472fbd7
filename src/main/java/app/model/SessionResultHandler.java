/*
 * Handles a service call that carries a folder in its bundle. When the app's folder store already
 * holds that folder, the folder is tracked and a read request describing it goes through a
 * reflectively resolved account reader, and the response goes to the holder's listener. Otherwise
 * a broadcast reports the folder. Bundle keys and the broadcast action come from decode, which
 * serializes on the lock in StringCipherState. Checked exceptions raised anywhere in execute,
 * including from reflective calls, are rethrown unchecked through sneakyThrow.
 */
package app.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.Process;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class SessionResultHandler extends ServiceCallTask {
    private static int position = 1;
    private static int counter = 0;
    /**
     * These four chars are decode's round keys: keyA and keyB are mixed into the second char of
     * each pair, and keyC and keyD into the first.
     */
    private static char keyA = 61005;
    private static char keyB = 28756;
    private static char keyC = 57443;
    private static char keyD = 21120;

    public SessionResultHandler(BundleService bundleService, Bundle bundle) {
        super(bundleService, bundle);
    }

    @Override // app.model.ServiceCallTask
    public final void execute(Bundle bundle) {
        try {
            int i = counter + 27;
            position = i % 128;
            int nameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 31;
            char[] data = {};
            Object[] out = new Object[1];
            decode(nameLength, data, out);
            // folderType is whatever Parcelable is stored under a key built at run time by decode,
            // cast to FolderType.
            FolderType folderType = (FolderType) bundle.getParcelable(((String) out[0]).intern());
            boolean known = this.context.getFolderStore().contains(folderType);
            // Known folders take the request path and return early, so sendResult below is reached
            // only with known false.
            if (known) {
                onHandled();
                int count = this.context.getFolderStore().countOf(folderType);
                Integer.valueOf(20);
                Integer.valueOf(count);
                this.context.getFolderTracker().track(folderType);
                AuHolder auHolder = this.context.getAuHolder();
                // The request record carries the folder, a fixed limit of 20 and the store's
                // current count for that folder. The ItemFlagListRecord starts empty, and its
                // items and flags are handed to the listener after the read.
                RefCountRecord refCountRecord = new RefCountRecord();
                refCountRecord.folder = folderType;
                refCountRecord.limit = 20;
                refCountRecord.count = count;
                ItemFlagListRecord itemFlagListRecord = new ItemFlagListRecord();
                AccountKey accountKey = auHolder.source.getAccountKey();
                Object target;
                try {
                    int i5 = 4 - KeyEvent.normalizeMetaState(0);
                    int i6 = 693 - ExpandableListView.getPackedPositionGroup(0L);
                    float minVolume = AudioTrack.getMinVolume();
                    // A class is resolved from three computed arguments, and its no-argument read
                    // is invoked on the account key, giving the object the request is sent
                    // through.
                    target = ((Class<?>) ClassResolver.resolve(i5, i6,
                            (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))).getMethod("read")
                            .invoke(accountKey);
                } catch (Throwable e) {
                    // Reflection wraps the callee's exception, so its cause is rethrown when there
                    // is one; an exception with no cause is rethrown unchanged.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                BaseJsonEntity result;
                try {
                    // The arguments follow the read(String, BaseJsonEntity, BaseJsonEntity, int)
                    // signature looked up below: an empty string, the request record, the response
                    // holder and the int 10000.
                    Object[] args = new Object[4];
                    args[3] = 10000;
                    args[2] = itemFlagListRecord;
                    args[1] = refCountRecord;
                    args[0] = "";
                    int i5 = 4 - Color.argb(0, 0, 0, 0);
                    int i6 = 713 - (Process.getThreadPriority(0) + 20 >> 6);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    result = (BaseJsonEntity) ((Class<?>) ClassResolver.resolve(i5, i6,
                            (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 21961)))
                            .getMethod("read", String.class, BaseJsonEntity.class, BaseJsonEntity.class, int.class)
                            .invoke(target, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                auHolder.listener.reset();
                auHolder.listener.onItemResult(itemFlagListRecord.items, itemFlagListRecord.flags, result);
                return;
            }
            sendResult(known, folderType);
            int i4 = counter + 73;
            position = i4 % 128;
            if (i4 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Only a trace of the handled folder stood here; the release build kept no body.
    private void onHandled() {
    }

    /**
     * Builds a broadcast whose action and two extra keys are decoded strings, stores the known
     * flag and the folder as extras, and hands it to BundleService.dispatchIntent with this task's
     * context.
     */
    private final void sendResult(boolean known, FolderType folderType) {
        int actionLength = 38 - TextUtils.indexOf("", "");
        char[] actionData = {};
        Object[] actionOut = new Object[1];
        decode(actionLength, actionData, actionOut);
        String action = ((String) actionOut[0]).intern();
        Intent intent = new Intent(action);
        int flagKeyLength = 29 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        char[] flagKeyData = {};
        Object[] flagKeyOut = new Object[1];
        decode(flagKeyLength, flagKeyData, flagKeyOut);
        intent.putExtra(((String) flagKeyOut[0]).intern(), known);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int folderKeyLength = 30 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        char[] folderKeyData = {};
        Object[] folderKeyOut = new Object[1];
        decode(folderKeyLength, folderKeyData, folderKeyOut);
        intent.putExtra(((String) folderKeyOut[0]).intern(), (Parcelable) folderType);
        BundleService.dispatchIntent((Context) this.context, intent);
        int i = counter + 75;
        position = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes an obfuscated string constant of the given length into out[0].
    private static void decode(int length, char[] data, Object[] out) {
        String s;
        // StringCipherState.index is static and shared, so the whole decode runs under its lock;
        // otherwise two threads decoding at once would move each other's position.
        synchronized (StringCipherState.lock) {
            char[] result = new char[data.length];
            StringCipherState.index = 0;
            char[] pair = new char[2];
            // Chars are read two at a time, so data must hold an even number of chars or the
            // second read runs past the end.
            while (StringCipherState.index < data.length) {
                pair[0] = data[StringCipherState.index];
                pair[1] = data[StringCipherState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Each of the 16 rounds undoes one mixing step. The left-shifted-by-4 and
                    // right-shifted-by-5 copies of one half, offset by the keys and the running
                    // sum, are subtracted from the other half, in 16-bit char arithmetic.
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + keyA ^ (pair[0] >>> 5) + keyB;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + keyC ^ (pair[1] >>> 5) + keyD;
                    sum -= 40503;
                }
                result[StringCipherState.index] = pair[0];
                result[StringCipherState.index + 1] = pair[1];
                StringCipherState.index += 2;
            }
            // Only the first length chars become the string; any further decoded chars are
            // dropped.
            s = new String(result, 0, length);
        }
        out[0] = s;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as is. Callers write
        // throw sneakyThrow(...) only so the compiler sees that branch end.
        throw (T) thrown;
    }
}
