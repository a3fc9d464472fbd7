/*
 * Shows a SafeToSpendFragment for one account, identified by the ref, id, IBAN and alias that
 * start() packs into the launch Intent and onCreate() reads back into fields. Fragment callbacks
 * reuse those fields. Some build an AccountInfo2 and push an OpenAccountSettingsFragment. Others
 * hand off to AccountActions or TutorialActivity, and several then finish. Back handling checks
 * the current fragment first, then lets the content fragment consume the event, and only then
 * falls back to the default.
 */
package app.model;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AccountDetailActivity extends BottomNavActivity implements SafeToSpendFragment.Activity, OpenAccountSettingsFragment.Listener {
    private String accountAlias;
    private String accountId;
    private String accountIban;
    private int accountRef;
    private SafeToSpendFragment contentFragment;

    /**
     * Each extra key must match the key onCreate reads back; the ref travels as an int, the rest
     * as strings.
     */
    public static void start(Context context, int accountRef, String accountId, String iban, String alias) {
        Intent intent = new Intent(context, AccountDetailActivity.class);
        intent.putExtra("EXTRA_ACCOUNT_REF", accountRef);
        intent.putExtra("EXTRA_ACCOUNT_ID", accountId);
        intent.putExtra("EXTRA_ACCOUNT_IBAN", iban);
        intent.putExtra("EXTRA_ACCOUNT_ALIAS", alias);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle(2131887740);
        Intent intent = getIntent();
        // Reads 0 when the extra is absent; the string fields read null in that case.
        this.accountRef = intent.getIntExtra("EXTRA_ACCOUNT_REF", 0);
        this.accountId = intent.getStringExtra("EXTRA_ACCOUNT_ID");
        this.accountIban = intent.getStringExtra("EXTRA_ACCOUNT_IBAN");
        this.accountAlias = intent.getStringExtra("EXTRA_ACCOUNT_ALIAS");
        // Kept in a field so onBackPressed can offer this fragment the back event even while
        // another fragment is on top.
        SafeToSpendFragment fragment = SafeToSpendFragment.newInstance(this.accountRef, this.accountId);
        this.contentFragment = fragment;
        showFragment(fragment);
    }

    @Override
    public void onBackPressed() {
        // Back from the settings fragment closes the whole activity instead of popping to the
        // content fragment; otherwise a true return from the content fragment means it consumed
        // the event.
        if (getCurrentFragment() instanceof OpenAccountSettingsFragment) {
            finish();
        } else if (this.contentFragment.onBackPressed()) {
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void setSelectedIndex(int accountRef) {
        // Uses the ref passed in, not the stored field, with the same empty first argument and
        // true flag as openAccountSettings.
        AccountInfo2 accountInfo = AccountInfo2.create("", this.accountId, accountRef, true);
        accountInfo.iban = this.accountIban;
        accountInfo.alias = this.accountAlias;
        BaseFragment fragment = new OpenAccountSettingsFragment();
        Bundle bundle = new Bundle();
        // The settings fragment receives its account under this argument key.
        bundle.putParcelable("ARG_SAFE_TO_SPEND_ACCOUNT_INFO", accountInfo);
        fragment.setArguments(bundle);
        pushFragment(fragment);
    }

    @Override
    public final void refresh() {
        // Finishing right after the hand-off removes this screen, so back from the new screen does
        // not return here.
        AccountActions.startSafeToSpendSettings(this);
        finish();
    }

    @Override
    public final void openAccountSettings() {
        AccountInfo2 accountInfo = AccountInfo2.create("", this.accountId, this.accountRef, true);
        accountInfo.iban = this.accountIban;
        accountInfo.alias = this.accountAlias;
        AccountActions.startSafeToSpendAccountSettings(this, accountInfo);
        finish();
    }

    @Override
    public final void updateToolbar() {
        TutorialActivity.start(this);
    }

    @Override
    public final void close() {
        finish();
    }
}
