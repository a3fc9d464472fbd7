package app.model;

public final class ProductClickListener implements android.view.View.OnClickListener {
    private AccountController controller;
    private ApplicantRow row;

    public ProductClickListener(AccountController controller, ApplicantRow row) {
        this.controller = controller;
        this.row = row;
    }

    @Override
    public final void onClick(android.view.View rowView) {
        controller.actions.onSelect(row.type);
    }
}
