/*
 * Shows one account's details from two cursor loaders, one over the account list and one over the
 * account's calculated interest. onLoadFinished tells them apart by loader id. The account result
 * is scanned for the row whose accountRef matches the fragment's argument, which fills the name,
 * number, BIC, role and credit-limit rows. For each interest amount, the interest result hides the
 * spinner and then shows or hides that amount's row. The host activity must implement the nested
 * Activity interface, because onAttach casts the context to it.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.math.BigDecimal;

import nl.snsbank.snsbankieren.R;

/**
 * The details of one account: name, number, BIC, role and credit limit from the account list, and
 * the credit and debit interest calculated so far, which load on their own.
 */
public final class AccountDetailFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * onCreateLoader and onLoadFinished branch on these ids, so they must stay distinct.
     */
    private static final int ACCOUNT_LOADER = 0;
    private static final int INTEREST_LOADER = 1;

    /**
     * The attached activity; the account-number row's click opens the account through it.
     */
    private Activity host;
    private int accountRef;

    public interface Activity {
        boolean showMenu(int index);

        void openAccount(String accountNumber);
    }

    /**
     * The product group goes into the arguments, but only account_ref is read back here.
     */
    public static AccountDetailFragment newInstance(int accountRef, AccountFeature productGroup) {
        AccountDetailFragment fragment = new AccountDetailFragment();
        Bundle args = new Bundle();
        args.putInt("account_ref", accountRef);
        args.putParcelable("account_product_group", productGroup);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the hosting activity does not implement Activity.
        host = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here; onCreateLoader builds both URIs from it.
        accountRef = getArguments().getInt("account_ref");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both loaders start only after the view exists because onLoadFinished writes into it; a
        // result that arrives while getView() is null is dropped.
        getLoaderManager().initLoader(ACCOUNT_LOADER, null, this);
        getLoaderManager().initLoader(INTEREST_LOADER, null, this);
    }

    public void openUrl(String url) {
        getToolbarCallbacks().openUrl(url);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Any id other than ACCOUNT_LOADER gets the interest URI.
        return new CursorLoader(getActivity(), id == ACCOUNT_LOADER ? UriFactory.Accounts.accountUri(accountRef)
                : UriFactory.AccountDetails.calculatedUri(accountRef), null, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        View view = getView();
        // An empty cursor leaves the rows as laid out, so an empty interest result keeps both
        // spinners showing.
        if (view == null || !cursor.moveToFirst()) {
            return;
        }
        if (loader.getId() == INTEREST_LOADER) {
            showInterest(view, cursor.getString(cursor.getColumnIndex("credit")), R.id.fragment_account_credit_interest_container,
                    R.id.fragment_account_credit_interest, R.id.fragment_account_credit_interest_progress);
            showInterest(view, cursor.getString(cursor.getColumnIndex("debit")), R.id.fragment_account_debit_interest_container,
                    R.id.fragment_account_debit_interest, R.id.fragment_account_debit_interest_progress);
            return;
        }
        // The list holds every account; this screen shows the one it was opened for.
        do {
            // The first matching row is bound; if no row matches, nothing is filled in.
            if (cursor.getInt(cursor.getColumnIndex("accountRef")) == accountRef) {
                bindAccount(view, cursor);
                return;
            }
        } while (cursor.moveToNext());
    }

    private void bindAccount(View view, Cursor cursor) {
        final String accountNumber = cursor.getString(cursor.getColumnIndex("accountNumber"));
        InfoRow name = view.findViewById(R.id.fragment_account_name);
        name.setSubText(cursor.getString(cursor.getColumnIndex("alias")));
        InfoRow number = view.findViewById(R.id.fragment_account_number);
        number.setSubText(DutchTextFormatter.formatAccountNumber(accountNumber));
        // The click passes the raw account number, not the formatted text shown in the row.
        number.setOnClickListener(v -> host.openAccount(accountNumber));
        showRow(view, R.id.fragment_account_bic, cursor.getString(cursor.getColumnIndex("BIC")));
        showRow(view, R.id.fragment_account_role, cursor.getString(cursor.getColumnIndex("accountRole")));
        String creditLimit = cursor.getString(cursor.getColumnIndex("creditLimit"));
        // The limit string is parsed as a BigDecimal, for example "1500.00", before formatting; a
        // non-numeric string throws NumberFormatException.
        showRow(view, R.id.fragment_account_creditLimit, creditLimit == null ? null
                : DutchTextFormatter.formatAmount(new BigDecimal(creditLimit), true, true));
    }

    /**
     * A null value hides the row; any other value makes it visible with that value as subtext.
     */
    private static void showRow(View view, int rowId, String value) {
        InfoRow row = view.findViewById(rowId);
        row.setVisibility(value != null ? View.VISIBLE : View.GONE);
        if (value != null) {
            row.setSubText(value);
        }
    }

    // The spinner stands in the row until the amount is known; an account without it hides the row.
    private static void showInterest(View view, String amount, int containerId, int rowId, int progressId) {
        view.findViewById(progressId).setVisibility(View.GONE);
        view.findViewById(containerId).setVisibility(amount != null ? View.VISIBLE : View.GONE);
        if (amount != null) {
            ((InfoRow) view.findViewById(rowId)).setSubText(DutchTextFormatter.formatAmount(new BigDecimal(amount), true, true));
        }
    }

    /**
     * There is nothing to release, because the rows hold strings copied out of the cursor rather
     * than the cursor itself.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_account;
    }
}
