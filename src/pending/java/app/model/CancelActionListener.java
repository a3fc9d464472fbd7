package app.model;

public final class CancelActionListener implements DatePickerRow.ActionBar {

    private RecurringTransferFragment fragment;

    public CancelActionListener(RecurringTransferFragment recurringTransferFragment) {
        this.fragment = recurringTransferFragment;
    }

    @Override
    public void IconCompatParcelizer() {
        this.fragment.setDropDownHorizontalOffset();
        if (this.fragment.setSupportBackgroundTintMode != null) {
            this.fragment.setSupportBackgroundTintMode.IconCompatParcelizer();
        }
    }
}
