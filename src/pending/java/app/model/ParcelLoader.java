/*
 * Reads a request code, a count, two strings and an Account from the incoming Bundle, and records
 * the code and count in the context's state. It then builds a ParcelRequest and sends it through a
 * service object obtained by reflection from the sync request's account key. The reflected read
 * call receives an empty string, the request, a fresh TitledModel and the int 10000. Its
 * BaseJsonEntity result is passed to the sync callback, together with the TitledModel's title and
 * subtitle, after onSyncStart runs. The Account's Bundle key is built at run time by decodeString,
 * which works under a lock on a shared object and keeps its cursor and char state in static fields
 * of WebBackForwardList.
 */
package app.model;

import android.graphics.Color;
import android.os.Bundle;

import app.model.WebBackForwardList;
import app.model.WebSettings;

public final class ParcelLoader extends ServiceCallTask {
    public ParcelLoader(IntentContext s, Bundle bundle) {
        super(s, bundle);
    }

    @Override
    public final void execute(Bundle bundle) {
        // Every Throwable raised in the body, checked or not, leaves through rethrow unchanged, so
        // execute needs no throws clause.
        try {
            int readId = getRequestCode(bundle);
            int readInt = getCount(bundle);
            String readString1 = getStringExtra(bundle);
            Account readAccount = readAccount(bundle);
            String readString2 = getSecondaryString(bundle);
            // The request code and count go to the context's state object before the request is
            // built, so they are recorded even if the service call later fails.
            this.context.getState().read(readId);
            this.context.getState().write(readInt);
            SyncRequest syncRequest = this.context.getSyncRequest();
            ParcelRequest request = new ParcelRequest();
            request.primaryText = readString1;
            request.account = readAccount;
            request.secondaryText = readString2;
            TitledModel titled = new TitledModel();
            AccountKey accountKey = syncRequest.callbacks.getAccountKey();
            // The request service is resolved reflectively from the account key
            Object service;
            try {
                // WebSettings.write gets three values computed from platform calls, and its result
                // is used as a Class; that class's no-argument read method is invoked on
                // accountKey to obtain the service.
                service = ((Class) WebSettings.write((android.os.Process.myTid() >> 22) + 4,
                        android.view.View.MeasureSpec.getSize(0) + 693,
                        (char) (android.view.ViewConfiguration.getTouchSlop() >> 8))).getMethod("read", null)
                        .invoke(accountKey, null);
            } catch (Throwable th) {
                // Reflection wraps exceptions thrown by the invoked method; rethrowing the cause
                // surfaces the service's own exception, and the throwable itself is thrown when it
                // has no cause.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            BaseJsonEntity result;
            try {
                // The array order must match the looked-up parameter types String, BaseJsonEntity,
                // BaseJsonEntity, int; 10000 is boxed here and unboxed by invoke for the int
                // parameter.
                Object[] args = new Object[4];
                args[3] = 10000;
                args[2] = titled;
                args[1] = request;
                args[0] = "";
                result = (BaseJsonEntity) ((Class) WebSettings.write(Color.rgb(0, 0, 0) + 16777220,
                        android.text.TextUtils.getCapsMode("", 0, 0) + 713,
                        (char) (21961 - android.text.TextUtils.indexOf("", '0', 0))))
                        .getMethod("read", String.class, BaseJsonEntity.class, BaseJsonEntity.class, Integer.TYPE)
                        .invoke(service, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // onSyncStart runs only after the reflected call returns, and before the result is
            // handed on.
            syncRequest.callback.onSyncStart();
            SyncCallback syncCallback = syncRequest.callback;
            // titled is read after the call, so anything the service stored in it reaches
            // handleParcelResult along with the result.
            String title = titled.title;
            String subtitle = titled.subtitle;
            ImageModel image = titled.image;
            syncCallback.handleParcelResult(title, subtitle, result);
            // index is derived from the counter that readAccount set; for example, accountIndex 68
            // gives index 71 % 128 = 71.
            int next = accountIndex + 3;
            index = next % 128;
            int parity = next % 2;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static int index = 1;

    private static int salt1 = 1255684810;

    private static int key5 = 80;

    private static int accountIndex = 0;

    private static byte[] byteKeys = {};

    private static int salt2 = 1728893195;

    private static short[] shortKeys = null;


    /**
     * Derives the decodeString arguments from platform calls, then looks up the bundle entry under
     * the interned decoded key and casts it to Account, so a value of another type raises
     * ClassCastException. It also advances the static counters: index 1 gives accountIndex 68,
     * then index becomes (68 + 9) % 128 = 77.
     */
    private static Account readAccount(Bundle bundle) {
        int next = index + 67;
        accountIndex = next % 128;
        int parity = next % 2;
        int first = -1728893126 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int offset = android.text.TextUtils.indexOf("", "", 0, 0) - 1255684810;
        short shift = (short) (android.text.TextUtils.indexOf("", "") + 102);
        float complexToFloat = android.util.TypedValue.complexToFloat(0);
        int lengthDelta = -52 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        byte mask = (byte) (android.text.TextUtils.getCapsMode("", 0, 0) - 113);
        Object[] decodedKey = new Object[1];
        decodeString(first, offset, shift, lengthDelta, mask, decodedKey);
        Account parcelable = (Account) bundle.getParcelable(((String) decodedKey[0]).intern());
        int after = accountIndex + 9;
        index = after % 128;
        int afterParity = after % 2;
        return parcelable;
    }

    // Rebuilds a string from the key tables, each char derived from the previous one
    private static void decodeString(int first, int offset, short shift, int lengthDelta, byte mask, Object[] result) {
        String text;
        // The working values live in shared static fields of WebBackForwardList, so the lock keeps
        // concurrent decodes from overwriting each other's cursor and last char.
        synchronized (WebBackForwardList.IconCompatParcelizer) {
            StringBuilder sb = new StringBuilder();
            int length = lengthDelta + key5;
            // A computed length of -1 means the real length is stored in a key table at salt1 +
            // offset, read from byteKeys when present and from shortKeys otherwise.
            boolean fromTable = length == -1;
            if (fromTable) {
                if (byteKeys != null) {
                    length = (byte) (byteKeys[salt1 + offset] + key5);
                } else {
                    length = (short) (shortKeys[salt1 + offset] + key5);
                }
            }
            // A length of zero or less skips the loop and yields an empty string.
            if (length > 0) {
                // The read cursor starts at offset + length - 2 + salt1, one further when the
                // length came from the table, and moves down one entry per char.
                WebBackForwardList.RemoteActionCompatParcelizer = (offset + length) - 2;
                WebBackForwardList.RemoteActionCompatParcelizer += salt1;
                WebBackForwardList.RemoteActionCompatParcelizer += fromTable ? 1 : 0;
                // The first char comes from first + salt2 alone; no table entry is read for it.
                WebBackForwardList.read = (char) (first + salt2);
                sb.append(WebBackForwardList.read);
                WebBackForwardList.write = WebBackForwardList.read;
                WebBackForwardList.ComponentActivity$2 = 1;
                while (WebBackForwardList.ComponentActivity$2 < length) {
                    if (byteKeys != null) {
                        // Each later char is the previous char plus the table entry shifted by
                        // shift, narrowed to a byte (a short for shortKeys) and XORed with mask,
                        // then wrapped to 16 bits by the char cast.
                        WebBackForwardList.read = (char) (WebBackForwardList.write + (((byte) (byteKeys[WebBackForwardList.RemoteActionCompatParcelizer] + shift)) ^ mask));
                        WebBackForwardList.RemoteActionCompatParcelizer--;
                    } else {
                        WebBackForwardList.read = (char) (WebBackForwardList.write + (((short) (shortKeys[WebBackForwardList.RemoteActionCompatParcelizer] + shift)) ^ mask));
                        WebBackForwardList.RemoteActionCompatParcelizer--;
                    }
                    sb.append(WebBackForwardList.read);
                    WebBackForwardList.write = WebBackForwardList.read;
                    WebBackForwardList.ComponentActivity$2++;
                }
            }
            text = sb.toString();
        }
        // The string is returned through the one-element array rather than as a return value.
        result[0] = text;
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause, and the
     * RuntimeException return type lets callers write throw rethrow(th) so the compiler treats
     * that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th)
            throws T {
        throw (T) th;
    }
}
