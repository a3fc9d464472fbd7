package app.model;

public final class AccountLabelConverter implements Sections.RowConverter {
    private android.content.Context context;
    private boolean showOwnerLabel;

    public AccountLabelConverter(boolean z, android.content.Context context2) {
        this.showOwnerLabel = z;
        this.context = context2;
    }

    @Override
    public final Object map(Object row) {
        return convert(row);
    }

    @Override
    public final Sections.DisplayLabel convert(Object row) {
        ApplicantRow applicantRow = (ApplicantRow) row;
        // Without the owner flag, FormUtils supplies the label. With it, the account holder reads
        // "Jouw gegevens" and every other type "Rekening delen".
        return new Sections.DisplayLabel(!this.showOwnerLabel ? FormUtils.applicantLabel(applicantRow.type) : applicantRow.type == ApplicantType.REKENINGHOUDER ? "Jouw gegevens" : "Rekening delen");
    }
}
