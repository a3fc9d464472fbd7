package app.model;

public final class AccountLabelConverter implements HeaderFooterAdapter.TaskMapper<ActionInfo> {
    private android.content.Context context;
    private boolean showOwnerLabel;

    public AccountLabelConverter(boolean showOwnerLabel, android.content.Context context2) {
        this.showOwnerLabel = showOwnerLabel;
        this.context = context2;
    }

    @Override
    public final HeaderFooterAdapter.HeaderFooterText getSection(ActionInfo row) {
        // Without the owner flag, the role's name is the label. With it, the account holder reads
        // "Jouw gegevens" and every other role "Rekening delen".
        return new HeaderFooterAdapter.HeaderFooterText(!this.showOwnerLabel ? FormatUtils.describe(row.role) : row.role == AccountRole.REKENINGHOUDER ? "Jouw gegevens" : "Rekening delen");
    }
}
