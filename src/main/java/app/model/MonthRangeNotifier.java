/*
 * Handles one account and month-offset request taken from a bundle. It reads the account index and
 * month offset, then asks the context's range policy whether that pair is allowed. If it is, it
 * builds a ScheduledVenue covering the whole chosen month in the Europe/Amsterdam zone, gets a
 * result through two reflective read() calls and queues it on the handler holder's requests. If it
 * is not, it sends an intent carrying SyncState.IN_SYNC and the month offset. Bundle keys and the
 * intent action are rebuilt at run time by decodeString, and any throwable leaves executeDirect
 * unwrapped through sneakyThrow.
 */
package app.model;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;

import java.util.Calendar;
import java.util.TimeZone;

public final class MonthRangeNotifier extends IntentLauncherTask implements Runnable {
    /**
     * Mixed into every character decodeString produces, so changing it changes every decoded key
     * and action.
     */
    private static long seed = -3259104593095334216L;
    private static int counter;
    private static int sequence = 1;

    public MonthRangeNotifier(final IntentContext context, final android.os.Bundle args) {
        super(context, args);
    }

    @Override
    public final void executeDirect(final android.os.Bundle bundle) {
        int id;
        int monthFilterIndex;
        try {
            // Steps the shared counters modulo 128, so sequence stays in 0..127; for example,
            // counter 0 gives 43.
            int executionCount = counter + 43;
            sequence = executionCount % 128;
            boolean remainderCheck = (executionCount % 2) != 0;

            // id is used both as the index into getAccounts() and as the account id later stored
            // on the selection.
            id = getRequestCode(bundle);
            // The account's own name is the fallback category when the bundle has no value under
            // the decoded key.
            String defaultKey = context.getAccounts().get(id).getName();
            int compoundKey = android.widget.ExpandableListView.getPackedPositionChild(0L);
            final Object[] decodedKeyBox = new Object[1];
            // The decode key is a platform call's result plus a constant, so both parts must stay
            // exactly as written or a different key string results.
            int keyOffset = 39728 + compoundKey;
            char[] keyCodes = {};
            decodeString(keyOffset, keyCodes, decodedKeyBox);
            String stringKey = (String) decodedKeyBox[0];
            String category = bundle.getString(stringKey.intern(), defaultKey);

            String monthKey;
            final Object[] monthBox;
            float minVolume = AudioTrack.getMinVolume();
            // Adds the sign of AudioTrack.getMinVolume() (-1, 0 or 1) to the constant before
            // decoding the month key.
            int offset = (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)) + 35363;
            final char[] monthKeyData = {};
            monthBox = new Object[1];
            decodeString(offset, monthKeyData, monthBox);
            monthKey = (String) monthBox[0];
            // Bundle.getInt returns 0 when the key is absent, so a missing offset selects the
            // month of the adjusted current time.
            monthFilterIndex = bundle.getInt(monthKey.intern());
            // Only an allowed account and offset pair reaches the request path below, which ends
            // in a return; otherwise control falls through to the intent path.
            if (context.getRangePolicy().isAllowed(id, monthFilterIndex)) {
                final BankType accountType = getBankType();

                final Calendar amsterdamCalendarFrom = Calendar.getInstance(
                        TimeZone.getTimeZone("Europe/Amsterdam"),
                        DutchTextFormatter.getLocale()
                );
                amsterdamCalendarFrom.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
                // Both bounds start from the current time shifted by DateUtils.millisOffset before
                // any month arithmetic.
                amsterdamCalendarFrom.setTimeInMillis(
                        amsterdamCalendarFrom.getTimeInMillis() + DateUtils.millisOffset
                );
                // The month is moved first and the day set after; for example, an offset of -1
                // from the 15th of a month gives the 15th of the previous month, then day 1.
                amsterdamCalendarFrom.add(Calendar.MONTH, monthFilterIndex);
                amsterdamCalendarFrom.set(Calendar.DAY_OF_MONTH, amsterdamCalendarFrom.getActualMinimum(Calendar.DAY_OF_MONTH));

                final Calendar dateFrom = DateUtils.startOfDay(amsterdamCalendarFrom);

                final Calendar amsterdamCalendarTo = Calendar.getInstance(
                        TimeZone.getTimeZone("Europe/Amsterdam"),
                        DutchTextFormatter.getLocale()
                );
                amsterdamCalendarTo.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
                amsterdamCalendarTo.setTimeInMillis(
                        amsterdamCalendarTo.getTimeInMillis() + DateUtils.millisOffset
                );
                amsterdamCalendarTo.add(Calendar.MONTH, monthFilterIndex);
                // getActualMaximum follows the target month's length: a 30-day month gives day 30
                // and a leap-year February gives 29.
                amsterdamCalendarTo.set(Calendar.DAY_OF_MONTH, amsterdamCalendarTo.getActualMaximum(Calendar.DAY_OF_MONTH));

                final Calendar dateTo = DateUtils.endOfDay(amsterdamCalendarTo);

                // The position is fixed here, whatever monthFilterIndex is.
                MonthPosition position = MonthPosition.PREVIOUS_MONTH;

                // The shared selection records the offset and account before the request is built.
                context.getSelection().setMonthOffset(monthFilterIndex);
                context.getSelection().setAccountId(id);

                final HandlerHolder set = context.getHandlerHolder();
                final ScheduledVenue locationSpec = new ScheduledVenue();
                locationSpec.bankType = accountType;
                locationSpec.name = category;
                locationSpec.startDate = dateFrom;
                locationSpec.endDate = dateTo;
                locationSpec.month = position;
                // Passed as read()'s third argument, and its items and syncState are read after
                // the call for sendPaged.
                final TaggedItemList resultState = new TaggedItemList();
                final AccountKey https = set.event.getAccountKey();
                Object state;
                try {
                    // Resolve the target class reflectively and call its read() on the account key
                    int lookupId = android.view.Gravity.getAbsoluteGravity(0, 0) + 4;
                    int objectCode = android.text.TextUtils.indexOf("", '0', 0) + 694;
                    char lockCode = (char) Color.blue(0);
                    // All three resolve arguments come from platform calls plus constants and must
                    // keep producing the same values to reach the same class.
                    java.lang.Class<?> dynamicClass = (java.lang.Class<?>) ClassResolver.resolve(lookupId, objectCode, lockCode);
                    // A null parameter-type array is treated as none, so this finds the
                    // no-argument read(), and invoke with null arguments calls it.
                    java.lang.reflect.Method executeMethod = dynamicClass.getMethod("read", null);
                    Object invocationTarget = https;
                    Object[] invocationArgs = null;
                    state = executeMethod.invoke(invocationTarget, invocationArgs);
                } catch (final java.lang.Throwable invocationFailure) {
                    // Method.invoke wraps what read() throws in an InvocationTargetException, so
                    // any caught throwable that has a cause is replaced by that cause.
                    throw invocationFailure.getCause() != null
                            ? invocationFailure.getCause()
                            : invocationFailure;
                }
                final String identifier = "";
                final int statusCode = 12000;
                final BaseJsonEntity response;
                try {
                    long packedPosition = android.widget.ExpandableListView.getPackedPositionForChild(0, 0);
                    int maskOut = 3 - (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1));
                    int opCode = (android.view.ViewConfiguration.getDoubleTapTimeout() >> 16) + 713;
                    char parameterClass = (char) (21961 - android.text.TextUtils.indexOf("", '0', 0, 0));
                    java.lang.Class<?> dynamicClass = (java.lang.Class<?>) ClassResolver.resolve(maskOut, opCode, parameterClass);
                    // The four-argument read() is looked up on the resolved class but invoked on
                    // the state object returned by the first call.
                    java.lang.reflect.Method executeMethod = dynamicClass.getMethod("read",
                            String.class, BaseJsonEntity.class, BaseJsonEntity.class, int.class);
                    Object[] invocationArgs = new Object[]{ identifier, locationSpec, resultState, statusCode };
                    response = (BaseJsonEntity) executeMethod.invoke(state, invocationArgs);
                } catch (final java.lang.Throwable invocationFailure) {
                    throw invocationFailure.getCause() != null
                            ? invocationFailure.getCause()
                            : invocationFailure;
                }

                // begin() is called before sendPaged, the same order StatusFetchTask uses before
                // send().
                set.requests.begin();
                set.requests.sendPaged(
                        resultState.items,
                        resultState.syncState,
                        response
                );
                return;
            }

            final char[] actionKeyData;
            final String actionKey;
            final Object[] actionBox;

            int actionOffset = 2291 - AndroidCharacter.getMirror('0');
            actionKeyData = new char[] {};
            actionBox = new Object[1];
            decodeString(actionOffset, actionKeyData, actionBox);
            actionKey = (String) actionBox[0];

            final Intent intent = new Intent(actionKey.intern());

            final char[] syncKeyData;
            final String syncKey;

            int syncOffset = 25643 + android.text.TextUtils.indexOf("", "", 0);
            syncKeyData = new char[] {};
            final Object[] syncBox = new Object[1];
            decodeString(syncOffset, syncKeyData, syncBox);
            syncKey = (String) syncBox[0];

            // The cast chooses the putExtra(String, Parcelable) overload for the sync state.
            intent.putExtra(syncKey.intern(), (android.os.Parcelable) SyncState.IN_SYNC);

            final char[] countKeyData;
            final String countKey;

            // When getMinVolume() is 0.0, this offset equals the one used for the month key and
            // the same data is decoded, so the offset is written back under the key it was read
            // from.
            int countOffset = 35363 + android.text.TextUtils.getOffsetBefore("", 0);
            countKeyData = new char[] {};
            final Object[] countBox = new Object[1];
            decodeString(countOffset, countKeyData, countBox);
            countKey = (String) countBox[0];

            intent.putExtra(countKey.intern(), monthFilterIndex);

            IntentContext.sendIntent(context, intent);

            int nextIndex = sequence + 11;
            // Continues the modulo-128 stepping; for example, sequence 43 gives nextIndex 54, so
            // counter becomes 54.
            counter = nextIndex % 128;
            boolean nextCheck = (nextIndex % 2) != 0;
        } catch (final java.lang.Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes an obfuscated string into dest[0] by xor-ing each char with its position and the seed
    private static void decodeString(int key, char[] data, Object[] dest) {
        // XorDecoderState.key and index are static and shared, so the lock keeps concurrent
        // decoders from corrupting each other's loop position.
        synchronized (XorDecoderState.lock) {
            XorDecoderState.key = key;
            char[] buffer = new char[data.length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < data.length) {
                int index = XorDecoderState.index;
                char value = data[index];
                // Multiplication binds first, so each char is value ^ (index * key), then xor-ed
                // with the long seed, and the cast keeps the low 16 bits; empty data yields an
                // empty string.
                long decoded = value ^ index * XorDecoderState.key ^ seed;
                buffer[XorDecoderState.index] = (char) (int) decoded;
                XorDecoderState.index++;
            }
            String result = new String(buffer);
            dest[0] = result;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased, so the original throwable is rethrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(t) as a statement the
        // compiler sees as ending the method.
        throw (T) throwable;
    }
}
