/*
 * Supplies account-number suggestions for the Dutch row, giving the base search NL plus the row's
 * current check digits and bank code as extra query arguments.
 */
package app.model;

final class DutchIbanSearchProvider extends AccountSearchProvider {
    private DescriptionRow row;

    DutchIbanSearchProvider(DescriptionRow descriptionRow, android.content.ContentResolver contentResolver, String authority) {
        super(contentResolver, authority);
        this.row = descriptionRow;
    }

    @Override
    protected final java.util.List<String> extraArgs() {
        java.util.ArrayList arrayList = new java.util.ArrayList();
        arrayList.add("NL");
        // The fields are read at query time, so the values reflect the row's text when the search
        // runs.
        arrayList.add(this.row.checkDigitsInput.getText().toString());
        arrayList.add(this.row.bankCodeInput.getText().toString());
        return arrayList;
    }
}
