package app.model;

import android.view.View;
import android.view.View.OnClickListener;

public final class ApplicationClickListener implements OnClickListener {
    private ItemSelectionAdapter.Application application;
    private AccountInfo2 account;

    @Override
    public final void onClick(View view) {
        ItemSelectionAdapter.Application application = this.application;
        // Sends the stored account to the outer adapter's listener as it is at click time.
        application.outer.listener.write(this.account);
    }

    public ApplicationClickListener(ItemSelectionAdapter.Application application, AccountInfo2 account) {
        this.application = application;
        this.account = account;
    }
}
