/*
 * Loads the account's scheduledPayment rows through a CursorLoader and shows them with
 * PaymentListAdapter; the loader callbacks swap cursors into the adapter. On a tap the adapter
 * sorts the row into header, recurring payment, scheduled payment or otherwise announcement. Each
 * kind goes to a different host Callback method, along with the account reference from the
 * arguments.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

/**
 * The scheduled tab of an account: recurring, planned and sent payments and direct debit
 * announcements, by date.
 */
public final class ScheduledTabFactory extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Set by casting the host in onAttach, so the host must implement Callback.
     */
    private Callback callback;
    private PaymentListAdapter adapter;
    /**
     * Read in onCreateView, before onViewCreated starts the loader, because onCreateLoader builds
     * its URI from it.
     */
    private int accountRef;

    public interface Callback {
        void openSentPayments(int accountRef, String originalGiroNumber, String sequenceNumber);

        void openRecurringPayment(SessionData payment);

        void openDirectDebitAnnouncement(int accountRef, String announcementId);
    }

    public static ScheduledTabFactory create(int accountRef, AccountFeature feature) {
        ScheduledTabFactory fragment = new ScheduledTabFactory();
        Bundle args = new Bundle();
        args.putInt("EXTRA_ACCOUNT_REF", accountRef);
        // Parceled into the arguments and handed to the adapter when the view is created.
        args.putParcelable("EXTRA_PRODUCT_GROUP", feature);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (Callback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        accountRef = getArguments().getInt("EXTRA_ACCOUNT_REF");
        adapter = new PaymentListAdapter(inflater.getContext(), (AccountFeature) getArguments().getParcelable("EXTRA_PRODUCT_GROUP"));
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> openPayment(position));
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loader id 0 is this fragment's only loader; initLoader reuses an existing loader with
        // that id instead of starting a new query.
        getLoaderManager().initLoader(0, null, this);
    }

    final void openPayment(int position) {
        // Header rows are not payments and open nothing.
        if (adapter.isHeader(position)) {
            return;
        }
        // The checks run in order, so any row that is neither recurring nor scheduled is treated
        // as a direct debit announcement.
        if (adapter.isRecurringPayment(position)) {
            callback.openRecurringPayment(adapter.getPayment(position));
        } else if (adapter.isScheduledPayment(position)) {
            callback.openSentPayments(accountRef, adapter.getSetNumber(position), adapter.getSequenceNumber(position));
        } else {
            callback.openDirectDebitAnnouncement(accountRef, adapter.getTransactionId(position));
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(getActivity(), UriPaths.append(UriFactory.Accounts.accountUri(accountRef), "scheduledPayment"), null, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        adapter.changeCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Dropping the cursor on reset stops the adapter from reading a cursor the loader is
        // releasing.
        adapter.changeCursor(null);
    }
}
