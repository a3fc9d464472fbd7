/*
 * Lets the user pick or edit a payment counterparty and returns the choice to the caller in a
 * result Intent. On a fresh start, the EXTRA_EDIT_MODE extra decides whether the address-book edit
 * fragment or the account picker is shown. The fragments then call the listener methods. Each
 * selection callback packs a name, account number or account reference into an Intent aimed at
 * PaymentActivity3, sets RESULT_OK and finishes. The add menu item is kept in a field so the
 * picker can toggle its visibility later.
 */
package app.model;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.util.Calendar;

import nl.snsbank.snsbankieren.R;

public class AccountEditActivity extends BottomNavActivity implements AccountPickerFragment.Listener, EditAddressBookItemFragment.Callback {

    private MenuItem menuAddItem;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);

        // Runs only on a first start. After a recreation, savedInstanceState is non-null and no
        // new fragment is installed.
        if (savedInstanceState == null)
        {
            Intent intent = getIntent();
            boolean editMode = intent.getBooleanExtra ("EXTRA_EDIT_MODE", false);
            String bankAccount = intent.getStringExtra ("EXTRA_ACCOUNT_NUMBER");
            String name = intent.getStringExtra ("EXTRA_ACCOUNT_NAME");
            // Without a debit account reference in the Intent, accountRef is -1.
            int accountRef = intent.getIntExtra ("EXTRA_DEBIT_ACCOUNT_REF", -1);
            // Edit mode gets the name and account number, and the picker gets the account number
            // and reference. For example, EXTRA_EDIT_MODE false with ref 3 opens the picker for
            // ref 3.
            replaceFragment (editMode ? EditAddressBookItemFragment.newInstance (name, bankAccount) : AccountPickerFragment.newInstance (bankAccount, accountRef));
        }
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu) {
        getMenuInflater ().inflate (2131623950, menu);
        // Stored so onAddContactAvailable can show or hide it. Until this runs the field is null,
        // and that method checks for it.
        menuAddItem = menu.findItem (R.id.menu_action_add);
        return super.onCreateOptionsMenu (menu);
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        boolean result = true;
        // The add action opens an empty edit fragment and consumes the event. Every other item is
        // passed to the superclass, and its answer is returned.
        if (item.getItemId () == R.id.menu_action_add) {
            addFragment (EditAddressBookItemFragment.newInstance ());
        }
        else {
            result = super.onOptionsItemSelected (item);
        }
        return result;
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {

        // Request code 1 with RESULT_OK makes the current fragment save its entry. This requires
        // the edit fragment to be the current fragment at that moment.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ((EditAddressBookItemFragment) getCurrentFragment ()).saveEntry ();
        }
        super.onActivityResult (requestCode, resultCode, data);
    }

    @Override
    public final boolean shouldHandle (int position) {
        // Every bottom-navigation position except 2 is handled here.
        return position != 2;
    }

    @Override
    public final void onAddContactClicked () {}

    @Override
    public final void onDone () {
        // Finishing an edit goes back to the previous screen, the same way the back key does.
        onBackPressed ();
    }

    @Override
    public final void onExternalAccountSelected (String name, String accountNumber, Calendar lastUsedDate) {
        Intent addressResultIntent = new Intent (this, PaymentActivity3.class);
        addressResultIntent.putExtra ("RESULT_NAME", name);
        addressResultIntent.putExtra ("RESULT_ACCOUNT_NUMBER", accountNumber);
        // The last-used date is optional. When present it is sent as epoch milliseconds; otherwise
        // the key is left out.
        if (lastUsedDate != null) {
            addressResultIntent.putExtra ("RESULT_LAST_USED_DATE", lastUsedDate.getTimeInMillis ());
        }
        setResult (RESULT_OK, addressResultIntent);
        finish ();
    }

    @Override
    public final void onInternalItemSelected (int accountRef) {
        Intent accountResultIntent = new Intent (this, PaymentActivity3.class);
        accountResultIntent.putExtra ("RESULT_ACCOUNT_REF", accountRef);
        // Both internal callbacks set RESULT_INTERNAL_ACCOUNT. This one sends only a reference,
        // while onInternalAccountSelected sends a name and account number.
        accountResultIntent.putExtra ("RESULT_INTERNAL_ACCOUNT", true);
        setResult (RESULT_OK, accountResultIntent);
        finish ();
    }

    @Override
    public final void onInternalAccountSelected (String name, String accountNumber) {
        Intent internalAccountResultIntent = new Intent (this, PaymentActivity3.class);
        internalAccountResultIntent.putExtra ("RESULT_NAME", name);
        internalAccountResultIntent.putExtra ("RESULT_ACCOUNT_NUMBER", accountNumber);
        internalAccountResultIntent.putExtra ("RESULT_INTERNAL_ACCOUNT", true);
        setResult (RESULT_OK, internalAccountResultIntent);
        finish ();
    }

    @Override
    public final void onContactSelected(String taskId, String challenge, String description, int attachmentCount, Calendar lastUsed) {
        // Selecting a contact opens the edit fragment prefilled with that contact's fields.
        addFragment (EditAddressBookItemFragment.newInstance (taskId, challenge, description, attachmentCount, lastUsed));
    }

    @Override
    public final void onAddContactAvailable (boolean on) {
        // The field is null until the options menu exists, so earlier calls change nothing.
        if (menuAddItem != null) {
            menuAddItem.setVisible (on);
        }
    }
}
