/*
 * On click, asks the presenter's listener to delete the alert; this is the same call that
 * RetryClickListener2 makes.
 */
package app.model;

import android.view.View;
import android.view.View.OnClickListener;

public final class ConfirmClickListener4 implements OnClickListener {
    private AccountTabsPresenter presenter;

    @Override
    public final void onClick(View view) {
        this.presenter.listener.deleteAlert();
    }

    public ConfirmClickListener4(AccountTabsPresenter accountTabsPresenter) {
        this.presenter = accountTabsPresenter;
    }
}
