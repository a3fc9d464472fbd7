/*
 * Drives the account screen through Robolectric with an intent carrying account reference 8 and a
 * product group, then hands its detail fragment two hand-built cursors as if its loaders had
 * finished: loader 0 gets the account list and loader 1 the interest row. The assertions read row
 * values through text and collect, which flatten a row's TextViews in depth-first order. Finally a
 * click on the account number, with the fragment transaction flushed, must bring up the account
 * number fragment.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.MatrixCursor;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The account screen, opened as TransactionsActivity opens it, shows the account's details from the
 * account list and its calculated interest, and the account number leads on to the account number screen. The
 * rows come as the store's cursors hand them (the account list needs the user's hidden preference names).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class AccountActivity2Test {

    @Test
    public void showsTheOpenedAccount() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountActivity2.class);
        // Of the two account rows fed below, ref 8 is the second, so the "Huishouden" assertions
        // show the screen skipped the row with ref 7.
        intent.putExtra("account_ref", 8);
        // The cast makes putExtra store the enum through its Parcelable overload.
        intent.putExtra("account_product_group", (Parcelable) AccountFeature.BETALEN_LENEN);
        // setup runs create through resume and visible, so the fragment has a view and its loaders
        // 0 and 1 exist before any cursor is delivered.
        AccountActivity2 activity = Robolectric.buildActivity(AccountActivity2.class, intent).setup().get();
        AccountDetailFragment fragment = (AccountDetailFragment) activity.getCurrentFragment();

        // Row 7 has a null creditLimit and row 8 has "1500.00"; the credit limit row is visible
        // because row 8's value is the one shown.
        MatrixCursor accounts = new MatrixCursor(new String[] {"accountRef", "alias", "accountNumber", "BIC", "accountRole", "creditLimit"});
        accounts.addRow(new Object[] {7, "Spaarrekening", "NL20INGB0001234567", "INGBNL2A", "Eigenaar", null});
        accounts.addRow(new Object[] {8, "Huishouden", "NL91ABNA0417164300", "ABNANL2A", "Gemachtigde", "1500.00"});
        // The fragment's own loader objects are passed, so the callback receives the same loader a
        // finished load would bring.
        fragment.onLoadFinished(fragment.getLoaderManager().getLoader(0), accounts);
        MatrixCursor interest = new MatrixCursor(new String[] {"_id", "debit", "credit"});
        // Debit is null and credit is "3.25", so the credit interest container shows, the debit
        // one is gone and the credit progress spinner is hidden.
        interest.addRow(new Object[] {1, null, "3.25"});
        fragment.onLoadFinished(fragment.getLoaderManager().getLoader(1), interest);

        View view = fragment.getView();
        assertEquals("Huishouden", text(view, R.id.fragment_account_name, 1));
        assertEquals("ABNANL2A", text(view, R.id.fragment_account_bic, 1));
        assertEquals("Gemachtigde", text(view, R.id.fragment_account_role, 1));
        assertEquals(View.VISIBLE, view.findViewById(R.id.fragment_account_creditLimit).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.fragment_account_credit_interest_container).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.fragment_account_debit_interest_container).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.fragment_account_credit_interest_progress).getVisibility());

        // The click only queues a fragment transaction; without executePendingTransactions,
        // getCurrentFragment would still return the detail fragment.
        view.findViewById(R.id.fragment_account_number).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getCurrentFragment() instanceof AccountFragment);
    }

    // The row's texts in order: its label, then its value.
    private static String text(View view, int rowId, int index) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        collect(view.findViewById(rowId), texts);
        // A row with fewer than two TextViews throws IndexOutOfBoundsException here rather than
        // returning null.
        return texts.get(index);
    }

    private static void collect(View view, java.util.List<String> texts) {
        // TextView subclasses such as buttons count as texts, and views that are neither TextView
        // nor ViewGroup add nothing; children are visited in index order, so a label precedes its
        // value.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
