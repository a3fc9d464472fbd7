package app.model;

public final class UnlimitedActionListener implements DatePickerRow.ActionBar {

    private RecurringTransferFragment fragment;

    public UnlimitedActionListener(RecurringTransferFragment recurringTransferFragment) {
        this.fragment = recurringTransferFragment;
    }

    @Override
    public void IconCompatParcelizer() {
        this.fragment.setDropDownBackgroundResource.setText("Onbeperkt");
        if (this.fragment.setSupportBackgroundTintMode != null) {
            this.fragment.setSupportBackgroundTintMode.IconCompatParcelizer();
        }
    }
}
