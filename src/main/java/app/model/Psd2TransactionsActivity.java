/*
 * Transaction screen for a PSD2 account named in the launch intent. It opens the account detail
 * screen or a paged transaction list, and when that list returns, it tells the fragment which
 * position was last seen.
 */
package app.model;

import android.content.Intent;
import android.os.Bundle;

public class Psd2TransactionsActivity extends BroadcastActivity implements PsdAccountFragment.Callbacks {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(2131887396);
        if (savedInstanceState == null) {
            // The tag is how onActivityResult finds this fragment again.
            showFragment(PsdAccountFragment.newInstance(getIntent().getStringExtra("EXTRA_PSD2_ACCOUNT_NUMBER")), "TAG_FRAGMENT_PSD2_TRANSACTIONS");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 matches loadPage; the position defaults to 0 and more-available to true
        // if those extras are missing.
        if (requestCode == 0 && resultCode == RESULT_OK && data.hasExtra("EXTRA_LAST_SEEN_PSD2_TRANSACTION_REQUEST")) {
            ((PsdAccountFragment) fragmentManager().findFragmentByTag("TAG_FRAGMENT_PSD2_TRANSACTIONS")).selectPosition(data.getIntExtra("EXTRA_LAST_SEEN_PSD2_TRANSACTION_REQUEST", 0), data.getBooleanExtra("EXTRA_MORE_PSD2_TRANSACTIONS_AVAILABLE_REQUEST", true), false);
        }
    }

    @Override
    public final void setHasDecor(String accountNumber) {
        Intent intent = new Intent(this, Psd2AccountActivity.class);
        intent.putExtra("EXTRA_PSD2_ACCOUNT_NUMBER", accountNumber);
        startActivity(intent);
    }

    @Override
    public final void loadPage(String accountNumber, int position, boolean moreAvailable) {
        Intent intent = new Intent(this, Psd2TransactionListActivity.class);
        intent.putExtra("EXTRA_PSD2_ACCOUNT_NUMBER", accountNumber);
        intent.putExtra("EXTRA_PSD2_POSITION", position);
        intent.putExtra("EXTRA_PSD2_MORE_AVAILABLE", moreAvailable);
        // Started for result so the last-seen position can be restored in the list fragment.
        startActivityForResult(intent, 0);
    }

    @Override
    public final boolean shouldHandle(int option) {
        // Option 2 is refused; all others are handled.
        return 2 != option;
    }
}
