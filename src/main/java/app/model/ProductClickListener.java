/*
 * On a click, passes the role of the ActionInfo captured at construction to the controller
 * listener's onRemove; the clicked view is not read.
 */
package app.model;

public final class ProductClickListener implements android.view.View.OnClickListener {
    private AccountListAdapter2 controller;
    private ActionInfo row;

    public ProductClickListener(AccountListAdapter2 controller, ActionInfo row) {
        this.controller = controller;
        this.row = row;
    }

    @Override
    public final void onClick(android.view.View rowView) {
        controller.listener.onRemove(row.role);
    }
}
