/*
 * Reads a request code plus type, selection, label and month-offset values from the bundle, each
 * under a key decoded at runtime. It then asks the finance provider whether a goal entry exists
 * for them and how many goal transactions there are. If an entry exists, it works out the first
 * and last day of the month shifted by the offset in Amsterdam time and records the selection
 * state. It then makes the same two-step reflective read as other launcher tasks with a
 * ComplexRecord limited to 20, and hands the results to the listener. Otherwise it dispatches an
 * Intent with a decoded action and a false boolean extra. decode shares static key fields and
 * serializes on StringDecoderState.lock.
 */
package app.model;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Calendar;
import java.util.TimeZone;

public final class MonthRangeTask extends IntentLauncherTask implements Runnable {
    /**
     * longKey, intKey and charKey are XORed into every character decode produces.
     */
    private static long longKey = 5176167523157295705L;
    private static char charKey;
    /**
     * Static counters kept modulo 128; only the parity of the value computed after a successful
     * read picks a return path.
     */
    private static int flowValue = 1;
    private static int intKey;
    private static int flowCounter;

    public MonthRangeTask(BundleService bundleService, Bundle bundle) {
        super(bundleService, bundle);
    }

    /**
     * Every bundle key is produced by decode into a one-element array and interned before lookup,
     * so each lookup costs a synchronized decode.
     */
    @Override
    public final void executeDirect(Bundle bundle) {
        try {
            int id = getRequestCode(bundle);
            Object[] typeKey = new Object[1];
            decode(new char[0], new char[0], (char) Color.blue(0), new char[0],
                    -1469159493 + ExpandableListView.getPackedPositionChild(0L), typeKey);
            int type = bundle.getInt(((String) typeKey[0]).intern());
            char selectionMask = (char) (Process.getGidForName("") + 1);
            long threadTime = SystemClock.currentThreadTimeMillis();
            int selectionShift = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1;
            Object[] selectionKey = new Object[1];
            decode(new char[0], new char[0], selectionMask, new char[0], selectionShift, selectionKey);
            int selection = bundle.getInt(((String) selectionKey[0]).intern());
            // The registry label is fetched first as the default, so a label stored in the bundle
            // overrides it; the lookup still runs when the bundle has one.
            String defaultLabel = this.context.getRegistry().findById(id).getLabel();
            Object[] labelKey = new Object[1];
            decode(new char[0], new char[0], (char) (20276 - Process.getGidForName("")), new char[0],
                    TextUtils.lastIndexOf("", '0') + 639146544, labelKey);
            String label = bundle.getString(((String) labelKey[0]).intern(), defaultLabel);
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            char offsetMask = (char) (56954 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int offsetShift = 1462876550 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            Object[] offsetKey = new Object[1];
            decode(new char[0], new char[0], offsetMask, new char[0], offsetShift, offsetKey);
            int monthOffset = bundle.getInt(((String) offsetKey[0]).intern());
            FinanceProvider financeProvider = this.context.getFinanceProvider();
            // Both queries run before the branch, so the transaction count is taken even when no
            // goal entry exists and the count goes unused.
            boolean supported = financeProvider.hasGoalEntry(id, selection, monthOffset);
            int total = financeProvider.countGoalTransactions(id, selection, monthOffset);
            if (supported) {
                BankType bankType = getBankType();
                // Field 2 is Calendar.MONTH and 5 is DAY_OF_MONTH; the clock is moved by
                // DateUtils.millisOffset before the month shift.
                Calendar start = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
                start.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
                start.setTimeInMillis(start.getTimeInMillis() + DateUtils.millisOffset);
                start.add(2, monthOffset);
                // The minimum is read after the month shift, so it belongs to the target month;
                // the result then goes through DateUtils.truncateToDay.
                start.set(5, start.getActualMinimum(5));
                Calendar startDate = DateUtils.truncateToDay(start);
                Calendar end = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
                end.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
                end.setTimeInMillis(end.getTimeInMillis() + DateUtils.millisOffset);
                end.add(2, monthOffset);
                // Reading the maximum after add matters: with an offset landing on February it
                // gives 28 or 29, whereas the current month's 31 would roll over into March.
                end.set(5, end.getActualMaximum(5));
                Calendar endDate = DateUtils.endOfDay(end);
                // The selection state keeps the id, type, selection and month offset that this
                // request used.
                this.context.getSelectionState().setId(id);
                this.context.getSelectionState().setType(type);
                this.context.getSelectionState().setSelection(selection);
                this.context.getSelectionState().setMonthOffset(monthOffset);
                Integer.valueOf(selection);
                Integer.valueOf(20);
                Integer.valueOf(total);
                HandlerHolder handlerHolder = this.context.getHandlerHolder();
                ComplexRecord complexRecord = new ComplexRecord();
                complexRecord.bankType = bankType;
                complexRecord.label = label;
                complexRecord.startDate = startDate;
                complexRecord.endDate = endDate;
                complexRecord.selection = selection;
                // The limit of 20 and the total from countGoalTransactions travel together in the
                // record passed to read.
                complexRecord.limit = 20;
                complexRecord.total = total;
                ItemListRecord2 itemListRecord2 = new ItemListRecord2();
                ApiContext apiContext = handlerHolder.connection.getApiContext();
                Object client;
                try {
                    int loaderType = 4 - (ViewConfiguration.getTouchSlop() >> 8);
                    int loaderIndex = 693 - TextUtils.indexOf("", "");
                    float complexFloat = TypedValue.complexToFloat(0);
                    // Resolves a hidden class and obtains the client through its "read" method
                    client = ((Class) ClassResolver.resolve(loaderType, loaderIndex,
                            (char) (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1)))
                            .getMethod("read", null).invoke(apiContext, null);
                } catch (Throwable e) {
                    // Unwraps the InvocationTargetException from Method.invoke so the target's own
                    // exception propagates; a throwable without a cause is rethrown directly.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Payload response;
                try {
                    // Slot order matches read(String, Payload, Payload, int); itemListRecord2 is
                    // passed in the third slot, and its items and flag are read after the call.
                    Object[] args = new Object[4];
                    args[3] = 12000;
                    args[2] = itemListRecord2;
                    args[1] = complexRecord;
                    args[0] = "";
                    int loaderType = (Process.myPid() >> 22) + 4;
                    long uptime = SystemClock.elapsedRealtime();
                    response = (Payload) ((Class) ClassResolver.resolve(loaderType,
                            714 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                            (char) (21961 - Process.getGidForName(""))))
                            .getMethod("read", String.class, Payload.class, Payload.class, int.class).invoke(client, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Completion is signalled before onTimedRecordsRead gets the items, the flag and
                // the response.
                handlerHolder.listener.onSyncComplete();
                handlerHolder.listener.onTimedRecordsRead(itemListRecord2.items, itemListRecord2.flag, response);
                // For example, flowCounter 0 gives step 3, so flowValue becomes 3 and the odd step
                // returns at once.
                int step = flowCounter + 3;
                flowValue = step % 128;
                if ((step % 2 == 0 ? 0 : 1) != 0) {
                    return;
                }
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Fallback when no goal entry exists: the action and extra name are decoded from their
            // own mask and shift values.
            char actionMask = (char) Color.argb(0, 0, 0, 0);
            int actionShift = -1325695605 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] actionKey = new Object[1];
            decode(new char[0], new char[0], actionMask, new char[0], actionShift, actionKey);
            String action = ((String) actionKey[0]).intern();
            Intent intent = new Intent(action);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char extraMask = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 62573);
            int extraShift = -1378474853 - View.MeasureSpec.getSize(0);
            Object[] extraKey = new Object[1];
            decode(new char[0], new char[0], extraMask, new char[0], extraShift, extraKey);
            // The extra is always the boolean false.
            intent.putExtra(((String) extraKey[0]).intern(), false);
            BundleService.dispatch(this.context, intent);
            int step = flowCounter + 73;
            flowValue = step % 128;
            int parity = step % 2;
        } catch (Throwable error) {
            // Sends any throwable, checked or not, out of executeDirect unchanged; see rethrow.
            throw rethrow(error);
        }
    }

    // Decodes an obfuscated string and stores it in out[0]
    private static void decode(char[] state, char[] data, char mask, char[] keys, int shift, Object[] out) {
        String result;
        // index and value are static fields of StringDecoderState, so the lock keeps concurrent
        // decodes from interleaving.
        synchronized (StringDecoderState.lock) {
            // Clones keep the caller's key and state arrays unchanged; both need at least four
            // elements, since indices up to 3 are used.
            char[] keyCopy = (char[]) keys.clone();
            char[] stateCopy = (char[]) state.clone();
            // mask is folded into the first key and shift into the third state slot before any
            // character is produced.
            keyCopy[0] = (char) (mask ^ keyCopy[0]);
            stateCopy[2] += (char) shift;
            int length = data.length;
            char[] chars = new char[length];
            StringDecoderState.index = 0;
            while (StringDecoderState.index < length) {
                // At index 0 the step reads key[0] and state[2] and writes state[3] and key[3]; at
                // index 1 it reads key[1] and state[3] and writes state[0] and key[0], so each
                // step feeds the next.
                int current = (StringDecoderState.index + 2) % 4;
                int next = (StringDecoderState.index + 3) % 4;
                StringDecoderState.value = (char) ((keyCopy[StringDecoderState.index % 4]
                        * 32718 + stateCopy[current]) % 65535);
                // The quotient by 65535 is the carry of the same product-plus-state sum whose
                // remainder becomes the new key.
                stateCopy[next] = (char) ((keyCopy[next] * 32718 + stateCopy[current]) / 65535);
                keyCopy[next] = StringDecoderState.value;
                int position = StringDecoderState.index;
                char encoded = data[StringDecoderState.index];
                // The XOR with longKey widens to long, and the int and char casts keep only the
                // low 16 bits.
                chars[position] = (char) (int) (keyCopy[next] ^ encoded ^ longKey ^ intKey
                        ^ charKey);
                StringDecoderState.index++;
            }
            result = new String(chars);
        }
        // The caller reads the decoded string from out[0], since the method returns nothing.
        out[0] = result;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
            throws T {
        // Type erasure turns the cast to T into a plain throw, so checked exceptions escape
        // without being declared and the RuntimeException return type is never produced.
        throw (T) thrown;
    }
}
