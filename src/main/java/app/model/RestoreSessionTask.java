/*
 * Restores a session. execute reads two strings from the Bundle under keys built by decode, plus
 * an extra string, the bank type and the device manufacturer and model, into a
 * RestoreSessionRequest. It fetches a caller by reflection from the gateway's account provider and
 * invokes its four-argument read with the request and a fresh response. The response's result and
 * data then go to the listener with the returned TitledMessage, after prepare(). decode uses
 * static UrlInterceptHandler fields as its length and loop index, so it locks
 * UrlInterceptHandler.read.
 */
package app.model;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.model.UrlInterceptHandler;
import app.model.WebSettings;

public final class RestoreSessionTask extends ServiceCallTask {
    // Selects the char[] input of decode() when decodeBytes is off.
    private static boolean decodeChars = true;
    private static int counter;
    private static int counterState = 1;
    /**
     * decode maps each input value, shifted by the offset, to an entry of this table.
     */
    private static char[] charTable = {};
    // Selects the byte[] input of decode().
    private static boolean decodeBytes = true;
    /**
     * Subtracted from every table entry that decode reads.
     */
    private static int charShift = 31;

    public RestoreSessionTask(BundleService bundleService, Bundle bundle) {
        super(bundleService, bundle);
    }

    @Override
    public final void execute(Bundle bundle) {
        try {
            BankType bankType = getBankType();
            // Color.argb(0, 0, 0, 0) is 0, so the offset is 127.
            int firstKeyOffset = 127 - Color.argb(0, 0, 0, 0);
            byte[] firstKeyData = {};
            Object[] firstKey = new Object[1];
            decode(firstKeyOffset, null, firstKeyData, null, firstKey);
            // getString returns null for an absent key, and that null is passed into the request
            // unchanged.
            String firstValue = bundle.getString(((String) firstKey[0]).intern());
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, or -16777216, so adding 16777343
            // also gives 127.
            int secondKeyOffset = Color.rgb(0, 0, 0) + 16777343;
            byte[] secondKeyData = {};
            Object[] secondKey = new Object[1];
            decode(secondKeyOffset, null, secondKeyData, null, secondKey);
            String secondValue = bundle.getString(((String) secondKey[0]).intern());
            String extraValue = getStringExtra(bundle);
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            UnifiedPayApi api = this.context.getUnifiedPayApi();
            RestoreSessionRequest request = new RestoreSessionRequest();
            request.bankType = bankType;
            request.value = firstValue;
            request.secondValue = secondValue;
            request.extraValue = extraValue;
            request.manufacturer = manufacturer;
            request.model = model;
            RestoreSessionResponse response = new RestoreSessionResponse();
            AccountProvider provider = api.gateway.getAccountProvider();
            Object caller;
            try {
                int classIndex = 3 - TextUtils.indexOf("", '0', 0, 0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                caller = ((Class) WebSettings.write(classIndex,
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 692,
                        (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                        .getMethod("read", null).invoke(provider, null);
            } catch (Throwable e) {
                // The target method's own exception is unwrapped from the reflection wrapper when
                // present; otherwise the lookup failure itself is rethrown.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            TitledMessage message;
            try {
                // Same argument order as the read(String, TitledMessage, TitledMessage, int)
                // lookup: an empty string, the request, the response to fill, and 10000.
                Object[] args = new Object[4];
                args[3] = 10000;
                args[2] = response;
                args[1] = request;
                args[0] = "";
                message = (TitledMessage) ((Class) WebSettings.write((Process.getThreadPriority(0) + 20 >> 6) + 4,
                        713 - (KeyEvent.getMaxKeyCode() >> 16),
                        (char) (21962 - (Process.myPid() >> 22))))
                        .getMethod("read", String.class, TitledMessage.class, TitledMessage.class, int.class)
                        .invoke(caller, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            api.listener.prepare();
            // response.result and response.data are read only after the reflective read call has
            // received the response object.
            api.listener.onRestoreResult(response.result, response.data, message);
            int next = counter + 13;
            counterState = next % 128;
            int parity = next % 2;
        } catch (Throwable t) {
            // Every failure leaves execute unwrapped through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    // Decodes an obfuscated string from one of the inputs and stores it in out[0].
    private static void decode(int offset, char[] chars, byte[] bytes, int[] ints, Object[] out) {
        String result;
        // The lock guards the shared static length and index fields, which every branch below
        // rewrites.
        synchronized (UrlInterceptHandler.read) {
            char[] table = charTable;
            int shift = charShift;
            // decodeBytes is tested first. While it is true, the chars and ints inputs are never
            // touched, which is why both callers here pass null for them.
            if (decodeBytes) {
                char[] decoded = new char[UrlInterceptHandler.write = bytes.length];
                UrlInterceptHandler.RemoteActionCompatParcelizer = 0;
                while (UrlInterceptHandler.RemoteActionCompatParcelizer < UrlInterceptHandler.write) {
                    // Input is read back to front: output i comes from input[length-1-i]. For
                    // bytes the offset is added to the value; example with bytes {5, 9} and offset
                    // 127: decoded[0] = table[136] - 31 and decoded[1] = table[132] - 31.
                    decoded[UrlInterceptHandler.RemoteActionCompatParcelizer] = (char) (table[bytes[UrlInterceptHandler.write
                            - 1 - UrlInterceptHandler.RemoteActionCompatParcelizer] + offset] - shift);
                    UrlInterceptHandler.RemoteActionCompatParcelizer++;
                }
                result = new String(decoded);
            } else if (decodeChars) {
                char[] decoded = new char[UrlInterceptHandler.write = chars.length];
                UrlInterceptHandler.RemoteActionCompatParcelizer = 0;
                while (UrlInterceptHandler.RemoteActionCompatParcelizer < UrlInterceptHandler.write) {
                    // Unlike the byte branch, the offset is subtracted from each input value
                    // before the table lookup.
                    decoded[UrlInterceptHandler.RemoteActionCompatParcelizer] = (char) (table[chars[UrlInterceptHandler.write
                            - 1 - UrlInterceptHandler.RemoteActionCompatParcelizer] - offset] - shift);
                    UrlInterceptHandler.RemoteActionCompatParcelizer++;
                }
                result = new String(decoded);
            } else {
                char[] decoded = new char[UrlInterceptHandler.write = ints.length];
                UrlInterceptHandler.RemoteActionCompatParcelizer = 0;
                while (UrlInterceptHandler.RemoteActionCompatParcelizer < UrlInterceptHandler.write) {
                    decoded[UrlInterceptHandler.RemoteActionCompatParcelizer] = (char) (table[ints[UrlInterceptHandler.write
                            - 1 - UrlInterceptHandler.RemoteActionCompatParcelizer] - offset] - shift);
                    UrlInterceptHandler.RemoteActionCompatParcelizer++;
                }
                result = new String(decoded);
            }
        }
        out[0] = result;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged, while the return type lets
        // callers use throw.
        throw (T) thrown;
    }
}
