/*
 * Shows one payment request and sends the user's choices on to a host that implements Callbacks.
 * The Context overload of RemoteActionCompatParcelizer stores that host, read registers a local
 * ActionReceiver for two actions, and the loader created for id 1 by write(int, Bundle) queries
 * the requests content URI. The finished cursor arrives in write(Type, Object), then goes through
 * applyType and bindCursor into the info rows and populateFields. setPopupTheme unregisters the
 * receiver and Keep clears the host, so the host must be set before loading starts. Decoded
 * strings are used as bundle keys and intent actions.
 */
package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.ViewConfiguration;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public final class PaymentFragment extends RecordFragment<ProfileRecord2> implements Redirect.Application {
   // Rolling counters; offsetA stays odd and offsetB even, so the branches they guard never run.
   private static int offsetB = 0;
   private static int offsetA = 1;

    /**
     * Second choice of source array in decode, used only when useBytes is false; if both flags are
     * false, decode reads the int array.
     */
    private static boolean useChars;
    /**
     * Lookup table for decode; each source element plus or minus the offset is used as an index
     * into it.
     */
    private static char[] keyChars;
    /**
     * Subtracted from every table entry that decode reads.
     */
    private static int keyShift;
    /**
     * When true, decode reads the byte array and ignores the char and int arrays.
     */
    private static boolean useBytes;

    static {
        keyShift = 102;
        PaymentFragment.keyChars = new char[]{};
        PaymentFragment.useBytes = true;
        PaymentFragment.useChars = true;
        PaymentFragment.offsetA = 1;
        PaymentFragment.offsetB = 0;
    }

    /**
     * Host contract taken from the Context in RemoteActionCompatParcelizer(Context) and set to
     * null in Keep; any callback made after Keep fails on null.
     */
    private Callbacks callbacks;
    /**
     * Created and registered in read and unregistered in setPopupTheme; both calls must use this
     * same instance for the unregister to match.
     */
    private ActionReceiver receiver;

    /**
     * Static accessor that lets ActionReceiver reach the private host field; it returns null once
     * Keep has run.
     */
    static Callbacks getCallbacks(final PaymentFragment paymentFragment) {
        try {
            PaymentFragment.offsetB = (PaymentFragment.offsetA + 67) % 128;
            if (PaymentFragment.offsetB % 2 != 0) {
                final int length = ((Object[]) null).length;
            }
            return paymentFragment.callbacks;
        }
        catch (Exception ex) {
            throw ex;
        }
    }

    // Decodes a string from the key table into out[0].
    private static void decode(final int offset, final char[] chars, final byte[] bytes, final int[] ints, final Object[] out) {
        // Builds the string back to front: output position i takes the source element at
        // length-1-i, adds the offset for bytes or subtracts it for chars and ints, looks that
        // index up in keyChars, then subtracts keyShift. All work on CharTableDecoder's shared
        // counters happens under its lock, so concurrent calls can't corrupt them. An index
        // outside keyChars throws ArrayIndexOutOfBoundsException. The result is returned through
        // out[0] because the method is void.
        final String result;
        synchronized (CharTableDecoder.lock) {
            final char[] table = PaymentFragment.keyChars;
            final int shift = PaymentFragment.keyShift;
            if (PaymentFragment.useBytes) {
                final char[] decoded = new char[CharTableDecoder.length = bytes.length];
                for (CharTableDecoder.index = 0; CharTableDecoder.index < CharTableDecoder.length; ++CharTableDecoder.index) {
                    decoded[CharTableDecoder.index] = (char)(table[bytes[CharTableDecoder.length - 1 - CharTableDecoder.index] + offset] - shift);
                }
                result = new String(decoded);
            }
            else if (PaymentFragment.useChars) {
                final char[] decoded = new char[CharTableDecoder.length = chars.length];
                for (CharTableDecoder.index = 0; CharTableDecoder.index < CharTableDecoder.length; ++CharTableDecoder.index) {
                    decoded[CharTableDecoder.index] = (char)(table[chars[CharTableDecoder.length - 1 - CharTableDecoder.index] - offset] - shift);
                }
                result = new String(decoded);
            }
            else {
                final char[] decoded = new char[CharTableDecoder.length = ints.length];
                for (CharTableDecoder.index = 0; CharTableDecoder.index < CharTableDecoder.length; ++CharTableDecoder.index) {
                    decoded[CharTableDecoder.index] = (char)(table[ints[CharTableDecoder.length - 1 - CharTableDecoder.index] - offset] - shift);
                }
                result = new String(decoded);
            }
        }
        out[0] = result;
    }

    /**
     * Factory that puts the record into the argument bundle under a decoded key and gives that
     * bundle to setCheckable before returning the new fragment.
     */
    public static PaymentFragment newInstance(final ProfileRecord2 profileRecord2) {
        final PaymentFragment paymentFragment = new PaymentFragment();
        final Bundle arguments = new Bundle();
        final Object[] key = new Object[1];
        decode(android.text.TextUtils.getOffsetAfter("", 0) + 127, null, new byte[0], null, key);
        // intern makes every call return the same String instance for this key.
        arguments.putParcelable(((String) key[0]).intern(), profileRecord2);
        paymentFragment.setCheckable(arguments);
        PaymentFragment.offsetB = (PaymentFragment.offsetA + 13) % 128;
        if (PaymentFragment.offsetB % 2 != 0) {
            ((PaymentFragment) null).superHashCode();
        }
        return paymentFragment;
    }
    @Override
    public final void RemoteActionCompatParcelizer(final Context context) {
        PaymentFragment.offsetB = (PaymentFragment.offsetA + 31) % 128;
        super.RemoteActionCompatParcelizer(context);
        try {
            // The Context must implement Callbacks; otherwise the cast throws ClassCastException,
            // which the catch rethrows unchanged.
            this.callbacks = (Callbacks)context;
            PaymentFragment.offsetB = (PaymentFragment.offsetA + 79) % 128;
            if (PaymentFragment.offsetB % 2 != 0) {
                final int quotient = 77 / 0;
            }
            return;
        }
        catch (Exception ex) {
            throw ex;
        }
    }
    @Override
    public final void read(final Bundle bundle) {
        // The parent's setup runs first, then the fragment registers for broadcasts.
        super.read(bundle);
        this.ComponentActivity$3(true);
        final Object[] mainAction = new Object[1];
        decode(android.os.Process.getGidForName("") + 128, null, new byte[0], null, mainAction);
        final String s = ((String) mainAction[0]).intern();
        // The filter matches either of two decoded actions; onReceive handles one action in one
        // way and every other action in another.
        final IntentFilter intentFilter = new IntentFilter(s);
        final Object[] extraAction = new Object[1];
        decode((ViewConfiguration.getFadingEdgeLength() >> 16) + 127, null, new byte[0], null, extraAction);
        intentFilter.addAction(((String) extraAction[0]).intern());
        this.receiver = new ActionReceiver();
        // Registers through LocalBroadcasts and not the system, so only broadcasts sent through
        // the same LocalBroadcasts instance reach this receiver.
        LocalBroadcasts.getInstance(this.setCheckable()).registerReceiver(this.receiver, intentFilter);
        PaymentFragment.offsetA = (PaymentFragment.offsetB + 3) % 128;
        if (PaymentFragment.offsetA % 2 == 0) {
            final int length = ((Object[]) null).length;
        }
    }
    @Override
    public final void RemoteActionCompatParcelizer(final Menu menu, final MenuInflater menuInflater) {
        PaymentFragment.offsetA = (PaymentFragment.offsetB + 109) % 128;
        super.RemoteActionCompatParcelizer(menu, menuInflater);
        // Inflates a fixed menu resource after the parent has added its own items.
        menuInflater.inflate(2131623940, menu);
        PaymentFragment.offsetA = (PaymentFragment.offsetB + 15) % 128;
    }

    @Override
    public final void onRowLoaded(final CursorRow row) {
        // Once the parent has handled the row, the record's launch fields decide which host method
        // is called.
        super.onRowLoaded(row);
        final ProfileRecord2 profileRecord2 = this.record;
        // True only when launchTarget and launchData are both non-null; if launchTarget is null,
        // launchData is never checked.
        boolean hasLaunchData = false;
        if (profileRecord2.launchTarget != null) {
            PaymentFragment.offsetA = (PaymentFragment.offsetB + 87) % 128;
            hasLaunchData = profileRecord2.launchData != null;
        }
        if (!hasLaunchData) {
            // Fallback path: requestId, requestData and launchFlag go into a bundle under three
            // decoded keys and are passed to openWithArguments, and openPayment is not called.
            final Bundle bundle = new Bundle();
            final Object[] firstKey = new Object[1];
            decode((ViewConfiguration.getJumpTapTimeout() >> 16) + 127, null, new byte[0], null, firstKey);
            bundle.putString(((String) firstKey[0]).intern(), this.record.requestId);
            final Object[] secondKey = new Object[1];
            decode(127 - Color.red(0), null, new byte[0], null, secondKey);
            bundle.putString(((String) secondKey[0]).intern(), this.record.requestData);
            final Object[] thirdKey = new Object[1];
            decode(Color.rgb(0, 0, 0) + 16777343, null, new byte[0], null, thirdKey);
            bundle.putBoolean(((String) thirdKey[0]).intern(), this.record.launchFlag);
            this.getHostActivity().openWithArguments(bundle);
            return;
        }
        PaymentFragment.offsetA = (PaymentFragment.offsetB + 33) % 128;
        // Both launch values are known to be non-null here and go to openPayment together with
        // launchFlag.
        this.getHostActivity().openPayment(profileRecord2.launchTarget, profileRecord2.launchData, profileRecord2.launchFlag);
        if (PaymentFragment.offsetA % 2 == 0) {
            ((PaymentFragment) null).superHashCode();
        }
    }
    @Override
    public final Type<Cursor> write(final int id, final Bundle bundle) {
        PaymentFragment.offsetB = (PaymentFragment.offsetA + 113) % 128;
        ReflectiveOperationException loader = null;
        if (id == 1) {
            final Uri uri = PaymentContract.Requests.contentUri();
            loader = new ReflectiveOperationException(this.setCheckable(), uri, null, null, null, null);
            PaymentFragment.offsetA = (PaymentFragment.offsetB + 109) % 128;
        }
        return loader;
    }
    @Override
    public final void write(final Type type, final Object data) {
        PaymentFragment.offsetB = (PaymentFragment.offsetA + 115) % 128;
        // Load-finished callback; the data is cast to Cursor, so a loader that delivers anything
        // else throws ClassCastException.
        this.applyType(type, (Cursor) data);
        PaymentFragment.offsetB = (PaymentFragment.offsetA + 17) % 128;
    }
    private void applyType(final Type<Cursor> type, final Cursor cursor) {
        PaymentFragment.offsetB = (PaymentFragment.offsetA + 63) % 128;
        // Only results from loader 1 are bound; results from other loaders are ignored.
        if (type.read == 1) {
            PaymentFragment.offsetA = (PaymentFragment.offsetB + 31) % 128;
            if (PaymentFragment.offsetA % 2 == 0) {
                this.progressBar.setVisibility(62);
                this.statusView.setVisibility(10);
            }
            else {
                // 8 is View.GONE, so the progress bar and status view are removed from the layout
                // before the data is shown.
                this.progressBar.setVisibility(8);
                this.statusView.setVisibility(8);
            }
            this.bindCursor(cursor);
        }
    }
    @Override
    public final void setPopupTheme() {
        PaymentFragment.offsetB = (PaymentFragment.offsetA + 95) % 128;
        if (PaymentFragment.offsetB % 2 != 0) {
            // Calls write(1) on the setTabContainer object, using the id the loader factory
            // serves, then unregisters the receiver from read before the parent's teardown. Both
            // branches do the same work.
            this.setTabContainer().write(1);
            LocalBroadcasts.getInstance(this.setCheckable()).unregisterReceiver(this.receiver);
            super.setPopupTheme();
        }
        else {
            try {
                this.setTabContainer().write(1);
                LocalBroadcasts.getInstance(this.setCheckable()).unregisterReceiver(this.receiver);
                super.setPopupTheme();
            }
            catch (Exception ex) {
                throw ex;
            }
        }
        PaymentFragment.offsetA = (PaymentFragment.offsetB + 125) % 128;
        if (PaymentFragment.offsetA % 2 == 0) {
            final int length = ((Object[]) null).length;
        }
    }
    @Override
    public final void Keep() {
        PaymentFragment.offsetB = (PaymentFragment.offsetA + 69) % 128;
        if (PaymentFragment.offsetB % 2 != 0) {
            // After this, getCallbacks returns null and host calls such as showStatus or onDismiss
            // would fail.
            this.callbacks = null;
            super.Keep();
            ((PaymentFragment) null).superHashCode();
            return;
        }
        this.callbacks = null;
        super.Keep();
    }
    private void bindCursor(final Cursor cursor) {
        // Reads only the first row; on an empty cursor, the first getInt throws
        // CursorIndexOutOfBoundsException.
        final CursorRow cursorRow = new CursorRow(cursor);
        cursorRow.cursor.moveToFirst();
        // The stored int is used as an ordinal into AttachmentRecord3.values(); a value outside
        // that range throws ArrayIndexOutOfBoundsException.
        final AttachmentRecord3 attachmentRecord3 = AttachmentRecord3.values()[cursorRow.cursor.getInt(cursorRow.cursor.getColumnIndex("status"))];
        final AttachmentRecord3 open = AttachmentRecord3.OPEN;
        PaymentFragment.offsetB = (PaymentFragment.offsetA + 47) % 128;
        final boolean isOpen;
        try {
            final Object[] array = {attachmentRecord3};
            // Calls equals on OPEN through reflection. A failure from equals arrives wrapped in
            // InvocationTargetException, so the catch unwraps the cause and rethrows it, or
            // rethrows the throwable itself when there is no cause.
            isOpen = (Boolean) AttachmentRecord3.class.getMethod("equals", Object.class).invoke(open, array);
        }
        catch (Throwable ex) {
            final Throwable cause = ex.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(ex);
        }
        // Any status other than OPEN disables the action button and hands the status to the host,
        // and none of the fields are bound.
        if (!isOpen) {
            PaymentFragment.offsetA = (PaymentFragment.offsetB + 7) % 128;
            this.actionButton.setEnabled(false);
            this.callbacks.showStatus(attachmentRecord3);
            return;
        }
        // The formatted amount is only displayed; the raw amount column is parsed further down for
        // the record.
        this.amountRow.setSubText(cursorRow.cursor.getString(cursorRow.cursor.getColumnIndex("amountFormatted")));
        final String string = cursorRow.cursor.getString(cursorRow.cursor.getColumnIndex("description"));
        this.descriptionRow.setSubText(string);
        this.receiverRow.setSubText(cursorRow.cursor.getString(cursorRow.cursor.getColumnIndex("receiverName")));
        final String string2 = cursorRow.cursor.getString(cursorRow.cursor.getColumnIndex("merchantAccountNumber"));
        this.receiverRow.setSubText2(string2);
        // The merchant account number is shown as a second, visible line under the receiver name.
        this.receiverRow.setSubText2Visibility(true);
        final long long1 = cursorRow.cursor.getLong(cursorRow.cursor.getColumnIndex("createTimestampAcquirer"));
        Calendar instance;
        // A stored value of 0 means no timestamp, so the calendar stays null and the date row
        // keeps whatever text it had.
        if (long1 != 0L) {
            PaymentFragment.offsetB = (PaymentFragment.offsetA + 87) % 128;
            instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
            instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            instance.setTimeInMillis(DateUtils.millisOffset + instance.getTimeInMillis());
            // The last setTimeInMillis decides the time, so the calendar holds the acquirer's
            // creation moment in the Europe/Amsterdam zone.
            instance.setTimeInMillis(long1);
        }
        else {
            instance = null;
        }
        final InfoRow dateRow = this.dateRow;
        // The numeric pattern is formatted in the same zone as the calendar, so the printed date
        // matches Amsterdam local time.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(), DutchTextFormatter.getLocale());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        if (instance != null) {
            dateRow.setSubText(simpleDateFormat.format(instance.getTime()));
        }
        final String string3 = cursorRow.cursor.getString(cursorRow.cursor.getColumnIndex("actionId"));
        final String string4 = cursorRow.cursor.getString(cursorRow.cursor.getColumnIndex("amount"));
        if (string4 != null) {
            PaymentFragment.offsetA = (PaymentFragment.offsetB + 115) % 128;
        }
        BigDecimal bigDecimal;
        // A null or blank amount becomes null instead of going to the BigDecimal constructor; any
        // other malformed text throws NumberFormatException there.
        if (string4 == null || string4.trim().length() == 0) {
            bigDecimal = null;
        }
        else {
            bigDecimal = new BigDecimal(string4);
        }
        // Arguments are passed by position: actionId, the parsed amount, currency, description,
        // merchantAccountNumber, legalName, tradeName, merchantReturnUrl, the calendar, purchaseId
        // and the status. The names of populateFields' parameters differ from these column names.
        this.populateFields(string3, bigDecimal, cursorRow.cursor.getString(cursorRow.cursor.getColumnIndex("currency")), string, string2, cursorRow.cursor.getString(cursorRow.cursor.getColumnIndex("legalName")), cursorRow.cursor.getString(cursorRow.cursor.getColumnIndex("tradeName")), cursorRow.cursor.getString(cursorRow.cursor.getColumnIndex("merchantReturnUrl")), instance, cursorRow.cursor.getString(cursorRow.cursor.getColumnIndex("purchaseId")), attachmentRecord3);
    }
    /**
     * Copies every value into the shared record, overwriting earlier values even with null, and
     * then calls refreshViews so the views show the new state.
     */
    private void populateFields(final String orderID, final BigDecimal amount, final String currency, final String description, final String merchantAccountNumber, final String merchantName, final String shopName, final String merchantReturnUrl, final Calendar timestamp, final String orderedUrl, final AttachmentRecord3 payStatus) {
        PaymentFragment.offsetB = (PaymentFragment.offsetA + 59) % 128;
        this.record.actionId = orderID;
        this.record.amount = amount;
        this.record.currency = currency;
        this.record.description = description;
        this.record.merchantAccountNumber = merchantAccountNumber;
        this.record.legalName = merchantName;
        this.record.tradeName = shopName;
        this.record.merchantReturnUrl = merchantReturnUrl;
        this.record.createTimestamp = timestamp;
        this.record.purchaseId = orderedUrl;
        this.record.status = payStatus;
        this.refreshViews();
        PaymentFragment.offsetA = (PaymentFragment.offsetB + 91) % 128;
        if (PaymentFragment.offsetA % 2 == 0) {
            final int quotient = 81 / 0;
        }
    }

    @Override
    public final PaymentMethods.Kind getPaymentMethod() {
        PaymentFragment.offsetA = (PaymentFragment.offsetB + 49) % 128;
        final PaymentMethods.Kind ideal = PaymentMethods.Kind.IDEAL;
        PaymentFragment.offsetA = (PaymentFragment.offsetB + 113) % 128;
        if (PaymentFragment.offsetA % 2 == 0) {
            final int quotient = 58 / 0;
        }
        return ideal;
    }

    @Override
    public final void selectPaymentMethod(final PaymentMethods.Kind method) {
        PaymentFragment.offsetB = (PaymentFragment.offsetA + 89) % 128;
        this.callbacks.showAnimator(method);
        PaymentFragment.offsetB = (PaymentFragment.offsetA + 71) % 128;
    }
    @Override
    public final void submitRecord() {
        PaymentFragment.offsetB = (PaymentFragment.offsetA + 25) % 128;
        if (PaymentFragment.offsetB % 2 != 0) {
            this.callbacks.showRecord(this.record);
            ((PaymentFragment) null).superHashCode();
        }
        else {
            this.callbacks.showRecord(this.record);
        }
        PaymentFragment.offsetB = (PaymentFragment.offsetA + 27) % 128;
        if (PaymentFragment.offsetB % 2 != 0) {
            ((PaymentFragment) null).superHashCode();
        }
    }
    @Override
    public final void RemoteActionCompatParcelizer(final Type type) {
        PaymentFragment.offsetB = (PaymentFragment.offsetA + 81) % 128;
        if (PaymentFragment.offsetB % 2 != 0) {
            ((PaymentFragment) null).superHashCode();
        }
    }
    @Override
    public final int getPrimaryTextRes() {
        PaymentFragment.offsetB = (PaymentFragment.offsetA + 11) % 128;
        PaymentFragment.offsetB = (PaymentFragment.offsetA + 25) % 128;
        if (PaymentFragment.offsetB % 2 != 0) {
            final int length = ((Object[]) null).length;
        }
        return 2131886507;
    }
    @Override
    public final int getSecondaryTextRes() {
        PaymentFragment.offsetA = (PaymentFragment.offsetB + 47) % 128;
        if (PaymentFragment.offsetA % 2 == 0) {
            final int length = ((Object[]) null).length;
        }
        return 2131887847;
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> java.lang.RuntimeException rethrow(final Throwable thrown) throws T {
        // The unchecked cast lets any Throwable escape without a throws clause. The declared
        // RuntimeException return type lets callers write throw rethrow(x), which the compiler
        // accepts as the end of a path; the method never returns normally.
        throw (T) thrown;
    }

    /**
     * Inner receiver that keeps a reference to its fragment, so that it can update the views and
     * reach the private host field through getCallbacks.
     */
    final class ActionReceiver extends BroadcastReceiver
    {
        /**
         * Subtracted from every character decodeTask produces.
         */
        private static int shiftKey;
        private static int offsetC;
        private static int offsetD;
        private PaymentFragment fragment;

        static {
            ActionReceiver.shiftKey = 88;
            ActionReceiver.offsetD = 1;
            ActionReceiver.offsetC = 0;
        }

        private ActionReceiver() {
            this.fragment = PaymentFragment.this;
        }
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            ActionReceiver.offsetC = (ActionReceiver.offsetD + 65) % 128;
            // The action decides the path: the decoded action goes to the loader path below, and
            // any other action goes to the intent handler.
            final String action = intent.getAction();
            final float length = PointF.length(0.0f, 0.0f);
            final float maxVolume = AudioTrack.getMaxVolume();
            final Object[] expected = new Object[1];
            decodeTask(false, new char[0], (length > 0.0f ? 1 : length == 0.0f ? 0 : -1) + 43, (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 163, 33 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), expected);
            // The ternary gives 23 only when the action equals the decoded string, so this block
            // runs for every other action.
            if ((((String) expected[0]).intern().equals(action) ? 23 : 88) != 23) {
                this.fragment.progressBar.setVisibility(8);
                this.fragment.statusView.setVisibility(8);
                // Hides the progress and status views before the intent is handed to handleIntent
                // with a listener that holds this receiver.
                this.fragment.handleIntent(intent, new DialogConfirmListener3(this));
                return;
            }
            ActionReceiver.offsetC = (ActionReceiver.offsetD + 63) % 128;
            // For the matching action, calls ComponentActivity$2 on the setTabContainer object
            // with id 1, no bundle and the fragment as callback, the id the loader factory
            // handles.
            this.fragment.setTabContainer().ComponentActivity$2(1, null, this.fragment);
        }

        /**
         * Reaches the host through getCallbacks and tells it to dismiss; this fails with a
         * NullPointerException if Keep has already cleared the host.
         */
        public final void dismissCallbacks() {
            ActionReceiver.offsetD = (ActionReceiver.offsetC + 75) % 128;
            PaymentFragment.getCallbacks(this.fragment).onDismiss();
            ActionReceiver.offsetC = (ActionReceiver.offsetD + 1) % 128;
            if (ActionReceiver.offsetC % 2 != 0) {
                final int length = ((Object[]) null).length;
            }
        }

        // Shifts, rotates and optionally reverses the given chars into out[0].
        private static void decodeTask(final boolean reverse, final char[] chars, final int length, final int add, final int rotation, final Object[] out) {
            // Takes the first length chars, adds add and subtracts shiftKey from each, then
            // rotates the buffer left by rotation: for example, length 5 with rotation 2 turns
            // abcde into cdeab. If reverse is set, it then reverses the result. chars must hold at
            // least length elements, and rotation may not exceed length, or System.arraycopy or
            // the indexing throws. The shared ShiftDecoder counters are used only under its lock.
            final String result;
            synchronized (ShiftDecoder.lock) {
                char[] decoded = new char[length];
                ShiftDecoder.index = 0;
                while (ShiftDecoder.index < length) {
                    ShiftDecoder.current = chars[ShiftDecoder.index];
                    decoded[ShiftDecoder.index] = (char)(ShiftDecoder.current + add);
                    decoded[ShiftDecoder.index] -= ActionReceiver.shiftKey;
                    ++ShiftDecoder.index;
                }
                if (rotation > 0) {
                    ShiftDecoder.rotation = rotation;
                    final char[] copy = new char[length];
                    // The rotation reads from a copy, because copying within decoded itself would
                    // overwrite elements that have not yet been moved.
                    System.arraycopy(decoded, 0, copy, 0, length);
                    System.arraycopy(copy, 0, decoded, length - ShiftDecoder.rotation, ShiftDecoder.rotation);
                    System.arraycopy(copy, ShiftDecoder.rotation, decoded, 0, length - ShiftDecoder.rotation);
                }
                if (reverse) {
                    final char[] reversed = new char[length];
                    ShiftDecoder.index = 0;
                    while (ShiftDecoder.index < length) {
                        reversed[ShiftDecoder.index] = decoded[length - ShiftDecoder.index - 1];
                        ++ShiftDecoder.index;
                    }
                    decoded = reversed;
                }
                result = new String(decoded);
            }
            out[0] = result;
        }
    }


    /**
     * Contract the host Context must implement; the fragment sends dismissal, the chosen payment
     * method, the finished record and any status other than OPEN through it.
     */
    public interface Callbacks
    {
        void onDismiss();

        void showAnimator(final PaymentMethods.Kind method);

        void showRecord(final ProfileRecord2 record);

        void showStatus(final AttachmentRecord3 status);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
