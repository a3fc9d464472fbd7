/*
 * Shows the items for a date once the session allows it. `execute` reads a boolean flag from the
 * bundle. Unless that flag is set, a session that is not ready only gets an intent sent through
 * `IntentContext.sendIntent` before returning. Otherwise a service object is taken from the
 * presenter's client by a reflectively resolved `read`. Its four-argument `read` fills a
 * `DatedItemList`, which goes to the view with the returned entity. Bundle keys and the intent
 * action come from `decode`, which works through static fields of `WebMessagePort` under a lock,
 * and any `Throwable` leaving `execute` is rethrown unchecked.
 */
package app.model;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import app.model.WebMessagePort;
import app.model.WebSettings;

public final class IntentLaunchAction extends ServiceCallTask {
    private static int index = 1;
    private static int counter;
    /**
     * Round-key table; `decode` clones it on every call, so whatever
     * `WebMessagePort.IconCompatParcelizer` does to its array never reaches this field.
     */
    private static int[] key = {};

    public IntentLaunchAction(IntentContext context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    public final void execute(Bundle bundle) {
        try {
            int step = index + 47;
            counter = step % 128;
            // Leaving this block with `break check` skips the readiness test and goes straight to
            // the service call; falling out of the if/else reaches the `!ready` test.
            check: {
                boolean ready;
                // Both branches do the same work and differ only in how the key length passed to
                // `decode` is computed.
                if (step % 2 == 0) {
                    int flagLength = 26 - TextUtils.lastIndexOf("", '0');
                    int[] flagData = {};
                    Object[] flagResult = new Object[1];
                    decode(flagLength, flagData, flagResult);
                    // `Bundle.getBoolean` returns false for a missing key, so a bundle without the
                    // flag goes through the readiness test.
                    boolean skipCheck = bundle.getBoolean(((String) flagResult[0]).intern());
                    // Readiness is read before the flag is tested, so `isReady()` runs even when
                    // the check is then skipped.
                    ready = this.context.getSession().isReady();
                    if (skipCheck) {
                        break check;
                    }
                } else {
                    int flagLength = 78 << TextUtils.lastIndexOf("", '\u0017');
                    int[] flagData = {};
                    Object[] flagResult = new Object[1];
                    decode(flagLength, flagData, flagResult);
                    boolean skipCheck = bundle.getBoolean(((String) flagResult[0]).intern());
                    ready = this.context.getSession().isReady();
                    if (skipCheck) {
                        break check;
                    }
                }
                // Session not ready: only notify and stop.
                if (!ready) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // The sign of the scroll friction (-1, 0 or 1) is added to 51 to form the
                    // length argument.
                    int actionLength = (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)) + 51;
                    int[] actionData = {};
                    Object[] actionResult = new Object[1];
                    decode(actionLength, actionData, actionResult);
                    String action = ((String) actionResult[0]).intern();
                    Intent intent = new Intent(action);
                    IntentContext.sendIntent(this.context, intent);
                    return;
                }
            }
            Presenter presenter = this.context.getPresenter();
            // Both holders go into the remote `read`; only `datedItemList`'s `date` and `bookings`
            // are read from afterwards.
            EmptyRecord8 emptyRecord8 = new EmptyRecord8();
            DatedItemList datedItemList = new DatedItemList();
            ServiceClient client = presenter.clientProvider.getClient();
            Object service;
            try {
                int classLength = Process.getGidForName("") + 5;
                int classOffset = 692 - MotionEvent.axisFromString("");
                float complexToFloat = TypedValue.complexToFloat(0);
                // `WebSettings.write` yields a `Class` whose no-argument `read` is invoked on the
                // client to get the service object used below.
                service = ((Class) WebSettings.write(classLength, classOffset, (char) (complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1)))).getMethod("read", null).invoke(client, null);
            } catch (Throwable e) {
                // Reflective calls wrap the target's exception in a wrapper whose cause is that
                // exception, so the cause is rethrown to surface the real failure; errors with no
                // cause, such as a failed lookup, are rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            BaseJsonEntity result;
            try {
                int classLength = Color.argb(0, 0, 0, 0) + 4;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Invokes `read(String, BaseJsonEntity, BaseJsonEntity, int)` with an empty
                // string, the two holders and 10000, casting the result to `BaseJsonEntity`.
                result = (BaseJsonEntity) ((Class) WebSettings.write(classLength, (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 712, (char) (21961 - TextUtils.lastIndexOf("", '0', 0)))).getMethod("read", String.class, BaseJsonEntity.class, BaseJsonEntity.class, Integer.TYPE).invoke(service, "", emptyRecord8, datedItemList, 10000);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The view is reset before the new date, bookings and result are shown.
            presenter.view.reset();
            presenter.view.showBookingsForDate(datedItemList.date, datedItemList.bookings, result);
            int next = index + 39;
            counter = next % 128;
            if (next % 2 != 0) {
                int quotient = 71 / 0;
                return;
            }
        } catch (Throwable undeclared) {
            // Turns any checked exception into an undeclared throw, so `execute` needs no throws
            // clause.
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void decode(int length, int[] data, Object[] out) {
        String result;
        // The loop state lives in static fields of `WebMessagePort`, so concurrent decodes must
        // share this lock or they would overwrite each other's halves and index.
        synchronized (WebMessagePort.ComponentActivity$2) {
            char[] block = new char[4];
            // Each int of `data` carries two chars, so the output holds twice as many chars as
            // `data` has ints.
            char[] output = new char[data.length << 1];
            int[] roundKeys = (int[]) key.clone();
            WebMessagePort.write = 0;
            // Each pass consumes two ints (64 bits) and advances `write` by 2.
            while (WebMessagePort.write < data.length) {
                block[0] = (char) (data[WebMessagePort.write] >> 16);
                block[1] = (char) data[WebMessagePort.write];
                block[2] = (char) (data[WebMessagePort.write + 1] >> 16);
                block[3] = (char) data[WebMessagePort.write + 1];
                // The four 16-bit chars are rejoined into two 32-bit halves, left and right.
                WebMessagePort.RemoteActionCompatParcelizer = (block[0] << 16) + block[1];
                WebMessagePort.read = (block[2] << 16) + block[3];
                WebMessagePort.IconCompatParcelizer(roundKeys);
                // Sixteen rounds: the left half is XORed with `roundKeys[round]`, the right half
                // is XORed with `WebMessagePort.read` of that left half, then the halves swap.
                for (int round = 0; round < 16; round++) {
                    WebMessagePort.read = WebMessagePort.read(WebMessagePort.RemoteActionCompatParcelizer ^= roundKeys[round]) ^ WebMessagePort.read;
                    int swap = WebMessagePort.RemoteActionCompatParcelizer;
                    WebMessagePort.RemoteActionCompatParcelizer = WebMessagePort.read;
                    WebMessagePort.read = swap;
                }
                // Undoes the last round's swap before whitening with `roundKeys[16]` and
                // `roundKeys[17]`, so the key table needs at least 18 entries.
                int swap = WebMessagePort.RemoteActionCompatParcelizer;
                WebMessagePort.RemoteActionCompatParcelizer = WebMessagePort.read;
                WebMessagePort.read = swap;
                WebMessagePort.read ^= roundKeys[16];
                WebMessagePort.RemoteActionCompatParcelizer ^= roundKeys[17];
                int finalLeft = WebMessagePort.RemoteActionCompatParcelizer;
                int finalRight = WebMessagePort.read;
                block[0] = (char) (WebMessagePort.RemoteActionCompatParcelizer >>> 16);
                block[1] = (char) WebMessagePort.RemoteActionCompatParcelizer;
                block[2] = (char) (WebMessagePort.read >>> 16);
                block[3] = (char) WebMessagePort.read;
                // The key table is passed to `IconCompatParcelizer` again after each block, as it
                // was before the rounds.
                WebMessagePort.IconCompatParcelizer(roundKeys);
                // Block results land at `output[2*write]` through `output[2*write+3]`; with
                // `write` = 2 they fill indices 4 to 7.
                output[WebMessagePort.write << 1] = block[0];
                output[(WebMessagePort.write << 1) + 1] = block[1];
                output[(WebMessagePort.write << 1) + 2] = block[2];
                output[(WebMessagePort.write << 1) + 3] = block[3];
                WebMessagePort.write += 2;
            }
            // Only the first `length` chars of the output form the string.
            result = new String(output, 0, length);
        }
        out[0] = result;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to `T` is erased at runtime, so the same throwable is rethrown while the
        // compiler treats it as unchecked; the declared return type lets callers write `throw
        // sneakyThrow(e)`.
        throw (T) thrown;
    }
}
