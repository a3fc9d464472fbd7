package app.model;

import android.view.View;
import android.view.View.OnClickListener;

public final class ApplicationClickListener implements OnClickListener {
    private ItemSelectionAdapter adapter;
    private AccountInfo2 account;

    @Override
    public final void onClick(View view) {
        // Sends the stored account to the adapter's listener as it is at click time.
        this.adapter.listener.onItemSelected(this.account);
    }

    public ApplicationClickListener(ItemSelectionAdapter adapter, AccountInfo2 account) {
        this.adapter = adapter;
        this.account = account;
    }
}
