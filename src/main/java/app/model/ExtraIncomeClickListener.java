/*
 * Click handler for the extra-income row. It fetches the host listener and the account through the
 * fragment's static accessors, requires a non-null account id, and forwards that id to
 * onExtraIncomeClicked.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.View.OnClickListener;

final class ExtraIncomeClickListener implements OnClickListener {
    private AccountSettingsFragment2 fragment;

    ExtraIncomeClickListener(AccountSettingsFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AccountSettingsFragment2.Listener listener = AccountSettingsFragment2.getListener(this.fragment);
        AccountInfo2 info = AccountSettingsFragment2.getAccountInfo(this.fragment);
        String accountId = info.accountId;
        Intrinsics.checkNotNull(accountId, "");
        listener.onExtraIncomeClicked(accountId);
    }
}
