/*
 * Shows one payment request as a header, a details row and a list of its transactions. newInstance
 * puts the request id into the arguments and readArguments copies it into paymentRequestId.
 * onStart then starts loader 1, which reads the request's detail row; the inherited list loader
 * reads the transactions from getContentUri. onLoadFinished sends the detail row to bindHeader and
 * bindPaymentDetails, which fill the views and cache an OrderRecord plus an account number.
 * onPaymentDetailsLoaded later hands these to the host through PaymentRequestListener, which is
 * only set between onAttach and onDetach. Transaction results set the footer's text and
 * visibility.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import nl.snsbank.snsbankieren.R;

/**
 * List fragment whose data comes from two cursors: the request's detail row on loader id 1, and
 * the transactions on the inherited loader id.
 */
public final class PaymentRequestFragment extends CursorListFragment {
    // Counters driving the opaque branch predicates
    private static int flowState = 1;
    private static int flowCounter = 0;
    /**
     * Filled by bindHeader with an expired or not-expired label on the left and the formatted
     * expiration date on the right.
     */
    private HeaderView expirationHeader;
    private AccountRowView detailsRow;
    private android.widget.Button shareButton;
    /**
     * Read from the "accountNumber" column of the detail row. It is passed as the second argument
     * of onPaymentDetails, kept apart from the OrderRecord.
     */
    private java.lang.String accountNumber;
    /**
     * Inflated once by inflateFooter. onLoadFinished later sets its text and shows or hides it, so
     * it must exist before transaction data arrives.
     */
    private android.view.View footerView;
    /**
     * Replaced by a fresh OrderRecord each time a detail row is bound. It stays null until the
     * first detail row arrives.
     */
    private OrderRecord paymentDetails;
    /**
     * Read from the arguments. Both content URIs and the share and busy callbacks are built from
     * it, so it must be set before onStart starts the loaders.
     */
    private java.lang.String paymentRequestId;
    /**
     * The host context, cast in onAttach and cleared in onDetach. Methods that call it must only
     * run while the fragment is attached.
     */
    private PaymentRequestFragment.PaymentRequestListener listener;
    /**
     * These three keys are XORed into every character decode produces.
     */
    private static int cipherIntKey;
    private static long cipherLongKey = 4382349826128847929L;
    private static char cipherCharKey;
    
    /**
     * The host activity must implement this interface, or the cast in onAttach throws
     * ClassCastException.
     */
    public interface PaymentRequestListener {
        void onPaymentDetails(final OrderRecord paymentDetails, final String s);
        
        void onShareRequested(final String policyId);
    }

    /**
     * Untyped loader callback that casts data to Cursor and forwards it to onLoadFinished. Data
     * that is not a Cursor throws ClassCastException here.
     */
    public final void onLoaded(final androidx.loader.content.Loader type, final Object data) {
        final int n = PaymentRequestFragment.flowCounter + 109;
        PaymentRequestFragment.flowState = n % 128;
        if (n % 2 == 0) {
            this.onLoadFinished(type, (Cursor)data);
            final int length = ((Object[])null).length;
        }
        else {
            this.onLoadFinished(type, (Cursor)data);
        }
        final int n2 = PaymentRequestFragment.flowState + 5;
        PaymentRequestFragment.flowCounter = n2 % 128;
    }

    /**
     * The argument key used here must match the one readArguments reads. If they differ,
     * paymentRequestId ends up null.
     */
    public static PaymentRequestFragment newInstance(final String paymentRequestId) {
        final PaymentRequestFragment paymentRequestFragment = new PaymentRequestFragment();
        final Bundle arguments = new Bundle();
        arguments.putString("EXTRA_PAYMENT_REQUEST_ID", paymentRequestId);
        paymentRequestFragment.setArguments(arguments);
        final int n = PaymentRequestFragment.flowCounter + 17;
        PaymentRequestFragment.flowState = n % 128;
        return paymentRequestFragment;
    }
    
    @Override
    public final void onAttach(final Context context) {
        final int n = PaymentRequestFragment.flowState + 3;
        PaymentRequestFragment.flowCounter = n % 128;
        if (n % 2 == 0) {
            super.onAttach(context);
            this.listener = (PaymentRequestListener)context;
        }
        else {
            super.onAttach(context);
            this.listener = (PaymentRequestListener)context;
            final int length = ((Object[])null).length;
        }
        final int n2 = PaymentRequestFragment.flowState + 111;
        PaymentRequestFragment.flowCounter = n2 % 128;
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        final int n = PaymentRequestFragment.flowCounter + 9;
        PaymentRequestFragment.flowState = n % 128;
        super.onCreate(bundle);
        // Keeps this instance across configuration changes, so paymentDetails, accountNumber and
        // paymentRequestId survive without reloading.
        this.setRetainInstance(true);
        final int n2 = PaymentRequestFragment.flowState + 1;
        PaymentRequestFragment.flowCounter = n2 % 128;
    }
    
    @Override
    public final void onStart() {
        final int n = PaymentRequestFragment.flowState + 109;
        PaymentRequestFragment.flowCounter = n % 128;
        super.onStart();
        // Uses this fragment as the callbacks for loader id 1. initLoader reuses an existing
        // loader with that id, so a restart does not re-query. Id 1 must differ from the inherited
        // list loader id, because onLoadFinished tests for 1 first.
        this.getLoaderManager().initLoader(1, null, this);
        final int n2 = PaymentRequestFragment.flowState + 69;
        PaymentRequestFragment.flowCounter = n2 % 128;
    }
    
    @Override
    public final void readArguments(final Bundle bundle) {
        final int n = PaymentRequestFragment.flowCounter + 85;
        PaymentRequestFragment.flowState = n % 128;
        // Bundle.getString returns null when the key is absent, leaving no request id for the
        // URIs.
        this.paymentRequestId = bundle.getString("EXTRA_PAYMENT_REQUEST_ID");
        final int n2 = PaymentRequestFragment.flowCounter + 13;
        PaymentRequestFragment.flowState = n2 % 128;
        if (n2 % 2 == 0) {
            ((PaymentRequestFragment)null).superHashCode();
        }
    }
    
    @Override
    public final int getTitleResId() {
        // Returns -1 while the fragment is added and the fixed constant only when it is not added.
        final boolean added = this.isAdded();
        int theme = -1;
        if (added) {
            final int n = PaymentRequestFragment.flowCounter + 103;
            PaymentRequestFragment.flowState = n % 128;
            if (n % 2 == 0) {
                final int length = ((Object[])null).length;
            }
        }
        else {
            theme = 2131886612;
        }
        final int n2 = PaymentRequestFragment.flowState + 33;
        PaymentRequestFragment.flowCounter = n2 % 128;
        if (n2 % 2 != 0) {
            final int quotient = 73 / 0;
        }
        return theme;
    }
    
    @Override
    public final void loadData(final ToolbarCallbacks callbacks, final boolean refresh) {
        final int n = PaymentRequestFragment.flowCounter + 55;
        PaymentRequestFragment.flowState = n % 128;
        if (n % 2 == 0) {
            // Hands the refresh flag together with the request id to the toolbar callbacks.
            callbacks.setBusy(refresh, this.paymentRequestId);
            final int length = ((Object[])null).length;
        }
        else {
            callbacks.setBusy(refresh, this.paymentRequestId);
        }
        final int n2 = PaymentRequestFragment.flowState + 15;
        PaymentRequestFragment.flowCounter = n2 % 128;
        if (n2 % 2 != 0) {
            ((PaymentRequestFragment)null).superHashCode();
        }
    }
    
    @Override
    public final List<String> getHandledActions() {
        final int n = PaymentRequestFragment.flowCounter + 123;
        PaymentRequestFragment.flowState = n % 128;
        // Builds a one-element list whose only action string comes from decode and is interned.
        final char[] array = new char[0];
        final char[] array2 = new char[0];
        // A packed position of 0 has group type 0, so c is 10318.
        final char c = (char)(10318 - ExpandableListView.getPackedPositionType(0L));
        final char[] array3 = new char[0];
        // Shifting right by 16 keeps only the bits above 65535, so n2 is 0 for any pressed
        // duration below that.
        final int n2 = ViewConfiguration.getPressedStateDuration() >> 16;
        final Object[] array4 = new Object[1];
        decode(array, array2, c, array3, n2, array4);
        final List<String> singletonList = Collections.singletonList(((String)array4[0]).intern());
        final int n3 = PaymentRequestFragment.flowCounter + 23;
        PaymentRequestFragment.flowState = n3 % 128;
        if (n3 % 2 == 0) {
            final int quotient = 51 / 0;
        }
        return singletonList;
    }
    
    @Override
    public final List<String> getReloadActions() {
        final int n = PaymentRequestFragment.flowCounter + 115;
        PaymentRequestFragment.flowState = n % 128;
        // Same shape as getHandledActions, with a different seed character and addend passed to
        // decode.
        final char[] array = new char[0];
        final char[] array2 = new char[0];
        // Color.rgb(0, 0, 0) is the opaque black int -16777216, so c is -16754218 + 16777216 =
        // 22998.
        final char c = (char)(-16754218 - Color.rgb(0, 0, 0));
        final char[] array3 = new char[0];
        final int n2 = 556790421 - TextUtils.indexOf("", "");
        final Object[] array4 = new Object[1];
        decode(array, array2, c, array3, n2, array4);
        final List<String> singletonList = Collections.singletonList(((String)array4[0]).intern());
        final int n3 = PaymentRequestFragment.flowCounter + 27;
        PaymentRequestFragment.flowState = n3 % 128;
        if (n3 % 2 != 0) {
            return singletonList;
        }
        final int length = ((Object[])null).length;
        return singletonList;
    }
    
    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        // The superclass view setup runs first, so the inherited list view exists before
        // inflateFooter adds to it. The ids looked up below must exist in the layout from
        // getLayoutId.
        super.onViewCreated(view, bundle);
        this.expirationHeader = (HeaderView)view.findViewById(R.id.payment_request_transactions_expiration_date);
        this.detailsRow = (AccountRowView)view.findViewById(R.id.payment_request_details);
        this.shareButton = (Button)view.findViewById(R.id.payment_request_share_button);
        // Share and delete clicks go to listener objects that hold a reference to this fragment.
        this.shareButton.setOnClickListener(new PickerClickListener(this));
        ((Button)view.findViewById(R.id.payment_request_delete_button)).setOnClickListener(new RefreshClickListener(this));
        // The footer is added here, before any transaction cursor can reach onLoadFinished, which
        // dereferences footerView.
        this.inflateFooter();
        final int n = PaymentRequestFragment.flowCounter + 93;
        PaymentRequestFragment.flowState = n % 128;
        if (n % 2 == 0) {
            ((PaymentRequestFragment)null).superHashCode();
        }
    }
    
    public final void onPaymentDetailsLoaded() {
        final int n = PaymentRequestFragment.flowCounter + 67;
        PaymentRequestFragment.flowState = n % 128;
        if (n % 2 != 0) {
            // Passes the cached details and account number to the host. Before a detail row is
            // bound, both arguments are null.
            this.listener.onPaymentDetails(this.paymentDetails, this.accountNumber);
        }
        else {
            this.listener.onPaymentDetails(this.paymentDetails, this.accountNumber);
            final int quotient = 48 / 0;
        }
        final int n2 = PaymentRequestFragment.flowState + 101;
        PaymentRequestFragment.flowCounter = n2 % 128;
        if (n2 % 2 == 0) {
            return;
        }
        final int quotient2 = 79 / 0;
    }
    
    public final void showDeleteConfirmation() {
        // Shows a confirmation dialog with two fixed string resources, a DialogConfirmListener4
        // bound to this fragment, null as the next listener argument and true as the last flag.
        DialogHelper.showConfirmDialog(this.requireContext(), 2131886592, 2131886591, new DialogConfirmListener4(this), null, true);
        final int n = PaymentRequestFragment.flowState + 45;
        PaymentRequestFragment.flowCounter = n % 128;
    }
    
    public final void onShareClicked() {
        final int n = PaymentRequestFragment.flowCounter + 111;
        PaymentRequestFragment.flowState = n % 128;
        // Only the request id is sent to the host. The host is responsible for building what is
        // shared.
        this.listener.onShareRequested(this.paymentRequestId);
        final int n2 = PaymentRequestFragment.flowCounter + 59;
        PaymentRequestFragment.flowState = n2 % 128;
        if (n2 % 2 == 0) {
            ((PaymentRequestFragment)null).superHashCode();
        }
    }
    
    private void inflateFooter() {
        final int n = PaymentRequestFragment.flowState + 121;
        PaymentRequestFragment.flowCounter = n % 128;
        final boolean selectable;
        if (n % 2 != 0) {
            // Inflated with a null parent, so the footer gets no layout params from the list. The
            // list view later assigns default ones when it adds the footer.
            this.footerView = LayoutInflater.from(this.getActivity()).inflate(2131558610, null);
            selectable = true;
        }
        else {
            this.footerView = LayoutInflater.from(this.getActivity()).inflate(2131558610, null);
            selectable = false;
        }
        // Added with no data object. The selectable flag follows the parity of the counter sum
        // above.
        this.listView.addFooterView(this.footerView, null, selectable);
    }
    
    @Override
    public final androidx.cursoradapter.widget.CursorAdapter createAdapter() {
        // Adapter that binds the transaction rows loaded from getContentUri.
        final TransactionListAdapter transactionListAdapter = new TransactionListAdapter(this.requireContext());
        final int n = PaymentRequestFragment.flowCounter + 55;
        PaymentRequestFragment.flowState = n % 128;
        if (n % 2 != 0) {
            return transactionListAdapter;
        }
        final int length = ((Object[])null).length;
        return transactionListAdapter;
    }
    
    @Override
    public final Uri getContentUri() {
        final int n = PaymentRequestFragment.flowState + 97;
        PaymentRequestFragment.flowCounter = n % 128;
        // The transactions URI for the current request id, which is the source of the list rows.
        final Uri transactionsUri = UriFactory.PaymentRequests.transactionsUri(this.paymentRequestId);
        final int n2 = PaymentRequestFragment.flowState + 27;
        PaymentRequestFragment.flowCounter = n2 % 128;
        if (n2 % 2 == 0) {
            return transactionsUri;
        }
        final int length = ((Object[])null).length;
        return transactionsUri;
    }
    
    @Override
    public final androidx.loader.content.Loader<Cursor> onCreateLoader(final int id, final Bundle bundle) {
        final int n2 = PaymentRequestFragment.flowState + 39;
        PaymentRequestFragment.flowCounter = n2 % 128;
        final androidx.loader.content.Loader<Cursor> loader;
        // Loader 1 queries the detail URI with all columns and no selection or sort order. Any
        // other id, including the list loader, is built by the superclass.
        if (id == 1) {
            final Uri detailUri = UriFactory.PaymentRequests.detailUri(this.paymentRequestId);
            loader = new androidx.loader.content.CursorLoader(this.requireContext(), detailUri, null, null, null, null);
            final int n3 = PaymentRequestFragment.flowCounter + 95;
            PaymentRequestFragment.flowState = n3 % 128;
        }
        else {
            loader = super.onCreateLoader(id, bundle);
        }
        final int n4 = PaymentRequestFragment.flowCounter + 125;
        PaymentRequestFragment.flowState = n4 % 128;
        return loader;
    }
    
    @Override
    public final void onLoadFinished(final androidx.loader.content.Loader<Cursor> type, final Cursor cursor) {
        final int n = PaymentRequestFragment.flowState + 97;
        PaymentRequestFragment.flowCounter = n % 128;
        // The superclass sees every loader result first, before the id-specific handling below.
        super.onLoadFinished(type, cursor);
        final int loaderId = type.getId();
        if (loaderId == 1) {
            final CursorHolder cursorHolder = new CursorHolder(cursor);
            // The header is bound only when the cursor has a first row. An empty detail cursor
            // leaves the header, the details row and the cached OrderRecord as they were.
            if (cursorHolder.cursor.moveToFirst()) {
                this.bindHeader(cursorHolder);
                return;
            }
        }
        else if (loaderId == this.loaderId) {
            final int n2 = PaymentRequestFragment.flowCounter + 91;
            PaymentRequestFragment.flowState = n2 % 128;
            if (cursor.getCount() > 0) {
                final Bundle extras = cursor.getExtras();
                final char[] array = new char[0];
                final char[] array2 = new char[0];
                // Color.blue(0) is 0 and Color.argb(0, 0, 0, 0) is 0, so the seed char is 15252
                // and the addend is 940196995.
                final char c = (char)(15252 - Color.blue(0));
                final char[] array3 = new char[0];
                final int n3 = 940196995 - Color.argb(0, 0, 0, 0);
                final Object[] array4 = new Object[1];
                decode(array, array2, c, array3, n3, array4);
                final String string = extras.getString(((String)array4[0]).intern());
                ((TextView)this.footerView.findViewById(R.id.list_view_footer_text_value)).setText(string);
            }
            final View footer = this.footerView;
            int visibility = View.VISIBLE;
            // For example, a cursor with 3 rows sets the text and makes the footer VISIBLE. A
            // cursor with 0 rows keeps the old text and hides the footer with GONE, which also
            // removes its space.
            if (cursor.getCount() <= 0) {
                visibility = View.GONE;
            }
            else {
                final int n4 = PaymentRequestFragment.flowCounter + 25;
                PaymentRequestFragment.flowState = n4 % 128;
            }
            footer.setVisibility(visibility);
        }
    }
    
    private void bindHeader(final CursorHolder cursorHolder) {
        // An expiration value of 0 means no date, which leaves read null. Any other value becomes
        // a Calendar in the Europe/Amsterdam zone, truncated to the start of its day by DateUtils.
        final long long1 = cursorHolder.cursor.getLong(cursorHolder.cursor.getColumnIndex("expirationDate"));
        Calendar read = null;
        if (long1 != 0L) {
            final Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), AccountText.getLocale());
            instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            instance.setTimeInMillis(instance.getTimeInMillis() + DateUtils.millisOffset);
            instance.setTimeInMillis(long1);
            read = DateUtils.truncateToDay(instance);
            final int n = PaymentRequestFragment.flowState + 43;
            PaymentRequestFragment.flowCounter = n % 128;
        }
        // The current moment in the same zone and locale, shifted by DateUtils.millisOffset, used
        // as the reference for expiry.
        final Calendar instance2 = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), AccountText.getLocale());
        instance2.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        instance2.setTimeInMillis(instance2.getTimeInMillis() + DateUtils.millisOffset);
        // The request counts as expired when DateUtils.compare returns -1, meaning the truncated
        // expiration day is before now. That chooses between the two left-text resources below.
        final boolean expired = DateUtils.compare(read, instance2, false) == -1;
        if (expired) {
            final int n2 = PaymentRequestFragment.flowState + 105;
            PaymentRequestFragment.flowCounter = n2 % 128;
        }
        final int text;
        if (!expired) {
            text = 2131886594;
        }
        else {
            text = 2131886595;
            final int n3 = PaymentRequestFragment.flowState + 9;
            PaymentRequestFragment.flowCounter = n3 % 128;
        }
        this.expirationHeader.setLeftText(text);
        // The date is formatted in the same Europe/Amsterdam zone it was built in, so the shown
        // day matches the truncated day. A null date clears the right text.
        final SimpleDateFormat format = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(), AccountText.getLocale());
        format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        this.expirationHeader.setRightText(read != null ? format.format(read.getTime()) : null);
        this.detailsRow.setMainText(cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("description")));
        this.detailsRow.setSubText(cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("accountName")));
        this.detailsRow.setRightText(cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("amountFormatted")));
        // Caches the OrderRecord and account number from the same row, so a later
        // onPaymentDetailsLoaded sees data matching the header.
        this.bindPaymentDetails(cursorHolder);
        this.shareButton.setEnabled(true);
        // The share button is enabled on every bind but is shown only when the status column maps
        // to AccountStatus.ACTIVE; any other status hides it with GONE.
        this.shareButton.setVisibility((cursorHolder.getEnum("status", AccountStatus.class) == AccountStatus.ACTIVE) ? View.VISIBLE : View.GONE);
    }
    
    private void bindPaymentDetails(final CursorHolder cursorHolder) {
        this.paymentDetails = new OrderRecord();
        this.paymentDetails.id = cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("id"));
        final OrderRecord details = this.paymentDetails;
        // The amount is parsed only when it is non-null and not blank after trimming. For example,
        // "12.50" becomes BigDecimal 12.50, while null or "   " gives a null amount. Any other
        // non-numeric text makes new BigDecimal throw NumberFormatException.
        final String string = cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("amount"));
        boolean blank = true;
        if (string != null) {
            final int n = PaymentRequestFragment.flowState + 73;
            PaymentRequestFragment.flowCounter = n % 128;
            blank = string.trim().length() == 0;
        }
        if (blank) {
            final int n2 = PaymentRequestFragment.flowState + 85;
            PaymentRequestFragment.flowCounter = n2 % 128;
        }
        BigDecimal amount = null;
        if (!blank) {
            amount = new BigDecimal(string);
        }
        details.amount = amount;
        this.paymentDetails.description = cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("description"));
        final OrderRecord details2 = this.paymentDetails;
        // Expiration is derived exactly as in bindHeader, so the header and the OrderRecord agree
        // on the day. A change to one must be copied to the other.
        final long long1 = cursorHolder.cursor.getLong(cursorHolder.cursor.getColumnIndex("expirationDate"));
        Calendar read = null;
        if (long1 != 0L) {
            final Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), AccountText.getLocale());
            instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            instance.setTimeInMillis(instance.getTimeInMillis() + DateUtils.millisOffset);
            instance.setTimeInMillis(long1);
            read = DateUtils.truncateToDay(instance);
        }
        details2.expirationDate = read;
        // The secure parameter is copied as-is from its column into the record.
        this.paymentDetails.secureParameter = cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("secureParameter"));
        this.accountNumber = cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("accountNumber"));
        final int n3 = PaymentRequestFragment.flowCounter + 55;
        PaymentRequestFragment.flowState = n3 % 128;
    }
    
    @Override
    public final void onDetach() {
        final int n = PaymentRequestFragment.flowCounter + 11;
        PaymentRequestFragment.flowState = n % 128;
        if (n % 2 != 0) {
            // The listener is cleared before the superclass detach, so no callback reaches a
            // detached host.
            this.listener = null;
            super.onDetach();
        }
        else {
            this.listener = null;
            super.onDetach();
            final int quotient = 17 / 0;
        }
    }
    
    @Override
    public final int setDropDownWidth() {
        // Returns the fixed constant in every case.
        final int n = PaymentRequestFragment.flowState + 77;
        PaymentRequestFragment.flowCounter = n % 128;
        final int n2 = PaymentRequestFragment.flowState + 87;
        PaymentRequestFragment.flowCounter = n2 % 128;
        if (n2 % 2 == 0) {
            return 2131887936;
        }
        final int length = ((Object[])null).length;
        return 2131887936;
    }
    
    @Override
    public final int getLayoutId() {
        final int n = PaymentRequestFragment.flowCounter + 55;
        PaymentRequestFragment.flowState = n % 128;
        final int n2 = PaymentRequestFragment.flowCounter + 27;
        PaymentRequestFragment.flowState = n2 % 128;
        if (n2 % 2 != 0) {
            return 2131558504;
        }
        ((PaymentRequestFragment)null).superHashCode();
        return 2131558504;
    }
    
    @Override
    public final boolean isRefreshEnabled() {
        // The result is whether flowCounter + 79 is odd. For example, flowCounter 0 gives 79,
        // which returns true, while flowCounter 1 gives 80, which returns false.
        final int n = PaymentRequestFragment.flowCounter + 79;
        PaymentRequestFragment.flowState = n % 128;
        final boolean b = n % 2 != 0;
        final int n2 = PaymentRequestFragment.flowCounter + 1;
        PaymentRequestFragment.flowState = n2 % 128;
        if (n2 % 2 != 0) {
            return b;
        }
        ((PaymentRequestFragment)null).superHashCode();
        return b;
    }
    
    @Override
    public final int getEmptyTextRes() {
        // Returns the same fixed empty-list text resource on every call.
        final int n = PaymentRequestFragment.flowCounter + 101;
        PaymentRequestFragment.flowState = n % 128;
        if (n % 2 == 0) {
            ((PaymentRequestFragment)null).superHashCode();
        }
        final int n2 = PaymentRequestFragment.flowState + 85;
        PaymentRequestFragment.flowCounter = n2 % 128;
        return 2131886596;
    }
    
    // Decodes an obfuscated string and stores it in array4[0]
    private static void decode(final char[] array, final char[] array2, final char c, final char[] array3, final int n, final Object[] array4) {
        final String s;
        // CipherState.index and CipherState.current are shared static fields, so the lock keeps
        // concurrent calls from overwriting each other's loop position.
        synchronized (CipherState.lock) {
            // Working copies are made so the caller's arrays stay unchanged. The first state char
            // is XORed with c, and the third char of the second state gets n added, truncated to
            // 16 bits.
            final char[] value = array3.clone();
            final char[] value2 = array.clone();
            value[0] = (char)(c ^ value[0]);
            value2[2] += (char)n;
            final char[] array5 = new char[array2.length];
            // Produces one output char per char of array2. Each step reads a four-slot rolling
            // state at positions i % 4, (i + 2) % 4 and (i + 3) % 4.
            for (CipherState.index = 0; CipherState.index < array5.length; ++CipherState.index) {
                final int index = CipherState.index;
                final int n3 = (index + 2) % 4;
                final int n4 = (index + 3) % 4;
                // Mixes one state slot with another. For example, value 1 and value2 0 give
                // current = 32718 % 65535 = 32718, and a carry of 32718 / 65535 = 0 goes into
                // value2.
                CipherState.current = (char)((value[index % 4] * 32718 + (int)value2[n3]) % 65535);
                value2[n4] = (char)((value[n4] * 32718 + (int)value2[n3]) / 65535);
                value[n4] = CipherState.current;
                final int position = CipherState.index;
                // Each output char is the new state char XORed with the input char and the three
                // static keys. The result is cast to char, so only the low 16 bits of
                // cipherLongKey take part.
                array5[position] = (char)(value[n4] ^ array2[position] ^ PaymentRequestFragment.cipherLongKey ^ PaymentRequestFragment.cipherIntKey ^ PaymentRequestFragment.cipherCharKey);
            }
            s = new String(array5);
        }
        // The decoded string is returned through the out-array slot after the lock has been
        // released.
        array4[0] = s;
    }
    
    private int superHashCode() {
        // Returns the hash code from the superclass implementation.
        return super.hashCode();
    }
}
