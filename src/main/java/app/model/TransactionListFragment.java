/*
 * Lists pending payments and, when a row is tapped, turns that row's cursor columns into a
 * PendingPayment and hands it to the hosting context through PaymentCallback. The host context
 * must implement PaymentCallback, because onAttach casts it and onItemClick later calls it, so a
 * tap can only be handled after attachment. createAdapter binds three columns to three text views,
 * and the two action-list methods build their single names through decode. Most methods also
 * advance the static counters slotA and slotB, which every instance shares.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import nl.snsbank.snsbankieren.R;

public final class TransactionListFragment extends CursorListFragment {
    /**
     * slotA and slotB are static counters shared by all instances. A method adds a fixed step to
     * one counter and stores the result modulo 128 in the other, so each stays in 0..127, and the
     * parity of the sum picks a branch.
     */
    private static int slotA = 1;
    private static int slotB = 0;
    /**
     * These four chars are the 16-bit keys that decode mixes into its rounds, with keyA and keyB
     * used for the second half of each pair and keyC and keyD for the first half.
     */
    private static char keyA = 33435;
    private static char keyB = 37783;
    private static char keyC = 43631;
    private static char keyD = 17949;
    /**
     * This stays null until onAttach runs, and onItemClick calls it without a check.
     */
    private PaymentCallback listener;

    public interface PaymentCallback {
        void onPaymentSelected(SessionData payment);
    }

    public TransactionListFragment() {
    }

    /**
     * Starting from slotB = 0, the sum is 0 + 119 = 119, which is odd, so the fragment is returned
     * at once and slotA becomes 119.
     */
    public static BaseFragment create() {
        TransactionListFragment fragment = new TransactionListFragment();
        int i = slotB + 119;
        slotA = i % 128;
        if (i % 2 != 0) {
            return fragment;
        }
        int length = ((Object[]) null).length;
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        int i = slotA + 101;
        slotB = i % 128;
        if (i % 2 == 0) {
            super.onAttach(context);
            // If the context does not implement PaymentCallback, the cast throws
            // ClassCastException, and attachment fails.
            this.listener = (PaymentCallback) context;
        } else {
            super.onAttach(context);
            this.listener = (PaymentCallback) context;
            ((TransactionListFragment) null).hashCode();
        }
        int i2 = slotB + 87;
        slotA = i2 % 128;
        if (i2 % 2 == 0) {
            int quotient = 83 / 0;
            return;
        }
    }

    @Override
    public final void loadData(ToolbarCallbacks toolbarCallbacks, boolean z) {
        int i = slotA + 97;
        slotB = i % 128;
        // The only visible effect on the host is switching its toolbar to overlay mode, and the
        // boolean argument is not read.
        toolbarCallbacks.setOverlayMode();
        int i2 = slotB + 95;
        slotA = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
            return;
        }
    }

    @Override
    public final List<String> getHandledActions() {
        int i = slotA + 111;
        slotB = i % 128;
        // resolveOpacity returns its first argument when both are equal, so it gives 0 here and
        // length is 42, the number of chars decode keeps.
        int length = 42 - Drawable.resolveOpacity(0, 0);
        Object[] result = new Object[1];
        decode(length, new char[]{}, result);
        // intern yields the canonical String instance, and singletonList wraps it in an immutable
        // one-element list.
        List<String> list = Collections.singletonList(((String) result[0]).intern());
        int i3 = slotA + 49;
        slotB = i3 % 128;
        if (i3 % 2 == 0) {
            return list;
        }
        int unusedLength = ((Object[]) null).length;
        return list;
    }

    @Override
    public final List<String> getReloadActions() {
        int i = slotA + 7;
        slotB = i % 128;
        Object value;
        if (i % 2 == 0) {
            // Any timeout below 65536 shifted right by 16 gives 0, so length is 39. In the other
            // branch, Java masks an int shift count to 5 bits, so << 63 acts as << 31, and an even
            // timeout gives 0 + 42 = 42.
            int length = 39 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] result = new Object[1];
            decode(length, new char[]{}, result);
            value = result[0];
        } else {
            int length = (ViewConfiguration.getDoubleTapTimeout() << 63) + 42;
            Object[] result = new Object[1];
            decode(length, new char[]{}, result);
            value = result[0];
        }
        List<String> list = Collections.singletonList(((String) value).intern());
        int i3 = slotA + 63;
        slotB = i3 % 128;
        if (i3 % 2 == 0) {
            return list;
        }
        int unusedLength = ((Object[]) null).length;
        return list;
    }

    @Override
    public final Uri getContentUri() {
        int i = slotB + 25;
        slotA = i % 128;
        Uri uri = UriFactory.PendingPayments.uri();
        int i2 = slotA + 49;
        slotB = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
            return uri;
        }
        return uri;
    }

    @Override
    public final CursorRowAdapter createAdapter() {
        HostActivity activity = getHostActivity();
        // The arrays pair up by index: creditorName goes to list_text_1, amountFormatted to
        // list_text_value and creditAccountNumber to list_text_2. The adapter is created without a
        // cursor.
        String[] from = new String[]{"creditorName", "amountFormatted", "creditAccountNumber"};
        int[] to = new int[]{R.id.list_text_1, R.id.list_text_value, R.id.list_text_2};
        AccountSimpleAdapter adapter = new AccountSimpleAdapter(activity, null, from, to);
        int i = slotA + 45;
        slotB = i % 128;
        return adapter;
    }

    @Override
    public final void onItemClick(CursorWrapper holder, View view) {
        // The list may wrap the adapter, for example when header views are added, so the wrapped
        // adapter is used. The cast throws if that adapter is not an AccountSimpleAdapter.
        ListAdapter listAdapter = listView.getAdapter();
        CursorRowAdapter adapter = (AccountSimpleAdapter) (listAdapter instanceof WrapperListAdapter
                ? ((WrapperListAdapter) listAdapter).getWrappedAdapter() : listAdapter);
        PaymentCallback callback = this.listener;
        int position = holder.cursor.getPosition();
        PendingPayment payment = new PendingPayment();
        // The row is fetched again from the adapter at the tapped position, and all later reads go
        // through that cursor.
        Cursor item = (Cursor) adapter.getItem(position);
        CursorWrapper row = new CursorWrapper(item);
        String amount = row.cursor.getString(row.cursor.getColumnIndex("amount"));
        int amountEmpty;
        // A null or blank amount, such as "  ", leaves payment.amount null. Text such as "12.50"
        // becomes a BigDecimal of 12.50, and non-numeric text makes the BigDecimal constructor
        // throw NumberFormatException.
        if (amount != null) {
            if (amount.trim().length() != 0) {
                int i2 = slotA + 113;
                slotB = i2 % 128;
                amountEmpty = 0;
            } else {
                amountEmpty = 1;
            }
        } else {
            amountEmpty = 1;
        }
        Calendar calendar = null;
        BigDecimal decimal;
        if (amountEmpty == 0) {
            decimal = new BigDecimal(amount);
        } else {
            int i2 = slotA + 37;
            slotB = i2 % 128;
            decimal = null;
        }
        payment.amount = decimal;
        payment.creditAccountNumber = row.cursor.getString(row.cursor.getColumnIndex("creditAccountNumber"));
        payment.creditAccountRef = row.cursor.getInt(row.cursor.getColumnIndex("creditAccountRef"));
        payment.creditorCity = row.cursor.getString(row.cursor.getColumnIndex("creditorCity"));
        payment.creditorName = row.cursor.getString(row.cursor.getColumnIndex("creditorName"));
        payment.currency = row.cursor.getString(row.cursor.getColumnIndex("currency"));
        payment.debitAccountRef = row.cursor.getInt(row.cursor.getColumnIndex("debitAccountRef"));
        // parseBoolean is true only for "true" in any letter case, and null or any other text
        // gives false.
        payment.creditorIsInternal = Boolean.parseBoolean(row.cursor.getString(row.cursor.getColumnIndex("creditorIsInternal")));
        String info = row.cursor.getString(row.cursor.getColumnIndex("info"));
        String reference = row.cursor.getString(row.cursor.getColumnIndex("reference"));
        int regular = 1;
        // A non-blank reference makes the payment ACCEPTGIRO, keeping the reference and clearing
        // info. A null or blank reference, such as "  ", makes it REGULAR, keeping info and
        // setting reference to null.
        if (reference != null && reference.trim().length() != 0) {
            int i2 = slotA + 7;
            slotB = i2 % 128;
            regular = 0;
        }
        if (regular != 0) {
            payment.paymentType = PaymentType.REGULAR;
            payment.info = info;
            payment.reference = null;
        } else {
            payment.paymentType = PaymentType.ACCEPTGIRO;
            payment.info = null;
            payment.reference = reference;
        }
        payment.sequenceNumber = row.cursor.getString(row.cursor.getColumnIndex("sequenceNumber"));
        long valueDate = row.cursor.getLong(row.cursor.getColumnIndex("valueDate"));
        // A stored value of 0 means no date, so valueDate stays null.
        if (valueDate != 0L) {
            Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
            instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            instance.setTimeInMillis(instance.getTimeInMillis() + DateUtils.millisOffset);
            // The stored milliseconds set the instant in the Amsterdam zone, and truncateToDay
            // derives the calendar that is kept.
            instance.setTimeInMillis(valueDate);
            calendar = DateUtils.truncateToDay(instance);
        } else {
            int i2 = slotA + 73;
            slotB = i2 % 128;
        }
        payment.valueDate = calendar;
        callback.onPaymentSelected(payment);
    }

    // Decrypts pairs of chars with a 16-round TEA-style cipher and keeps the first length chars.
    private static void decode(int length, char[] encrypted, Object[] result) {
        String decoded;
        // The loop index is the shared static UrlInterceptRegistry.index, so concurrent decodes
        // must hold this lock or they would move each other's position.
        synchronized (UrlInterceptRegistry.lock) {
            char[] output = new char[encrypted.length];
            UrlInterceptRegistry.index = 0;
            char[] block = new char[2];
            // Each pass consumes two chars, so the input length must be even or reading index + 1
            // goes past the end.
            while (UrlInterceptRegistry.index < encrypted.length) {
                block[0] = encrypted[UrlInterceptRegistry.index];
                block[1] = encrypted[UrlInterceptRegistry.index + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds. The compound
                // assignments store back into char, so each half wraps modulo 65536.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + keyA ^ (block[0] >>> 5) + keyB;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + keyC ^ (block[1] >>> 5) + keyD;
                    sum -= 40503;
                }
                output[UrlInterceptRegistry.index] = block[0];
                output[UrlInterceptRegistry.index + 1] = block[1];
                UrlInterceptRegistry.index += 2;
            }
            // If length is larger than the input size, the String constructor throws
            // StringIndexOutOfBoundsException.
            decoded = new String(output, 0, length);
        }
        // The single-slot array acts as the output parameter, and callers read result[0].
        result[0] = decoded;
    }

    @Override
    public final void readArguments(Bundle bundle) {
        // Nothing is read from the bundle, and only the counter changes.
        int i = slotA + 15;
        slotB = i % 128;
    }

    @Override
    public final int getTitleResId() {
        // Both paths return -1.
        int i = slotA + 79;
        slotB = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i3 = slotA + 87;
        slotB = i3 % 128;
        if (i3 % 2 != 0) {
            int quotient = 48 / 0;
            return -1;
        }
        return -1;
    }

    @Override
    public final int getScreenNameRes() {
        int i = slotA + 95;
        slotB = i % 128;
        int i2 = slotB + 47;
        slotA = i2 % 128;
        // A fixed resource id is returned whatever the counters hold.
        return 2131888052;
    }

    @Override
    public final int getEmptyTextRes() {
        int i = slotB + 47;
        slotA = i % 128;
        if (i % 2 == 0) {
            ((TransactionListFragment) null).hashCode();
        }
        int i1 = slotB + 105;
        slotA = i1 % 128;
        // As in getScreenNameRes, the counter updates do not affect the returned resource id.
        return 2131886629;
    }
}
