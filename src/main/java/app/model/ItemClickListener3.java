package app.model;

import android.view.View;

/**
 * A %View.OnClickListener that passes the role of an %ActionInfo to the
 * listener of an %AccountListAdapter2.
 */
public final class ItemClickListener3 implements View.OnClickListener {
    private AccountListAdapter2 adapter;
    private ActionInfo actionInfo;

    /**
     * Instantiates a new %ItemClickListener3.
     * @param accountListAdapter The %AccountListAdapter2 reacting on this action.
     * @param putActionInfo The %ActionInfo whose role is passed on.
     */
    public ItemClickListener3(AccountListAdapter2 accountListAdapter, ActionInfo putActionInfo) {
        this.adapter = accountListAdapter;
        this.actionInfo = putActionInfo;
    }

    @Override
    public final void onClick(View view) {
        AccountListAdapter2 listAdapter = this.adapter;
        ActionInfo info = this.actionInfo;
        listAdapter.listener.onEdit(info.role);
    }
}
