/*
 * Serves country data to a cursor-based UI. initialize must run before getCountries, because
 * countries is null until then. getCountries copies the current countries and emits up to two
 * HEADING rows first: the country whose iso2 equals the query, then the country with an empty
 * iso2. It then emits every country again as an OTHER row. toRow maps one record onto
 * ProviderContract2.Countries.COLUMNS, and getIso3 derives the three-letter code through
 * java.util.Locale.
 */
package app.model;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class CountryProvider extends DataSource {
    /**
     * Locale.getISOCountries returns the two-letter codes known to the platform, captured once per
     * instance.
     */
    private String[] isoCountries = Locale.getISOCountries();

    public ObservableList<ProviderInfo> providers;
    public ObservableList<Country> countries;

    CountryProvider () {

    }

    @Override
    final void initialize(ChatSettings chatSettings) {
        // Create countries
        countries = new ObservableList<>(Country.class);

        // Create providers
        providers = new ObservableList<>(ProviderInfo.class);
    }

    /**
     * Worked example with countries [NL, "", BE] and query "NL": rows are NL HEADING 1, "" HEADING
     * 2, NL OTHER 3, "" OTHER 4, BE OTHER 5. Heading records therefore appear twice.
     */
    public final Cursor getCountries(String query){
        // Prepare
        MatrixCursor cursor = new MatrixCursor(ProviderContract2.Countries.COLUMNS, countries.size());
        // Iterates a snapshot copy, so the three passes see the same records in the same order.
        List<Country> records = new ArrayList<>(countries);
        // Running row number, starting at 1, written into the "" column of each row.
        int index = 1;

        // Add first option if applicable
        if (!TextUtils.isEmpty(query)) {
            // Check whether a record matches the query
            boolean contains = false;
            for (Country record : records) {
                if (record.iso2.equals(query)){
                    contains = true;
                    break;
                }
            }

            // If queried, add first option
            if (contains) {
                // The lookup above guarantees a match, so record is non-null when the row is
                // built.
                Country record = null;
                for (Country i : records) {
                    if (i.iso2.equals(query)) {
                        record = i;
                        break;
                    }
                }

                cursor.addRow(toRow(record, index, UriFactory.Countries.Kind.HEADING));
                index++;
            }
        }

        // Add second option if applicable
        if (!"".equals(query)) {
            boolean contains = false;
            for (Country record : records) {
                if (record.iso2.equals("")){
                    contains = true;
                    break;
                }
            }

            // If present, add second option
            if (contains) {
                Country record = null;
                for (Country i : records) {
                    if (i.iso2.equals("")) {
                        record = i;
                        break;
                    }
                }

                cursor.addRow(toRow(record, index, UriFactory.Countries.Kind.HEADING));
                index++;
            }
        }

        // Add other options
        for (Country record : records) {
            cursor.addRow(this.toRow(record, index, UriFactory.Countries.Kind.OTHER));
            index++;
        }

        // Return cursor
        return cursor;
    }

    /**
     * Columns are visited in COLUMNS order, and each known name appends exactly one value. A
     * column name not handled here appends nothing, so the row lines up with the cursor only if
     * COLUMNS contains just these names.
     */
    final List<Object> toRow(Country record, int index, UriFactory.Countries.Kind category){
        List<Object> row;
        row = new ArrayList<>(ProviderContract2.Countries.COLUMNS.length);

        for (String column : ProviderContract2.Countries.COLUMNS) {
            if ("".equals(column)) {
                row.add(index);
            }

            // A null record yields empty strings for every data column but still gets its index
            // and category.
            if (record != null){
                switch (column) {
                    case "countryName":
                        row.add(DutchTextFormatter.capitalizeWords(record.name, new char[] {}));
                        break;
                    case "countryISO2":
                        row.add(record.iso2);
                        break;
                    case "countryISO3":
                        row.add(this.getIso3(record));
                        break;
                    case "showTincode":
                        // Example: OPTIONAL gives showTincode true and tincodeMandatory false,
                        // while COMPULSORY gives true for both.
                        row.add((record.tinRequirement == TinRequirement.COMPULSORY || record.tinRequirement == TinRequirement.OPTIONAL));
                        break;
                    case "tincodeMandatory":
                        row.add((record.tinRequirement == TinRequirement.COMPULSORY));
                        break;
                }
            } else {
                switch (column) {
                    case "countryName":
                    case "countryISO2":
                    case "countryISO3":
                    case "showTincode":
                    case "tincodeMandatory":
                        row.add("");
                        break;
                }
            }

            // Add category
            if ("category".equals(column)) {
                row.add(category);
            }
        }

        return row;
    }

    /**
     * Returns "" when no platform code matches. Matching is case-sensitive on record.iso2, so "nl"
     * finds nothing while "NL" gives "NLD".
     */
    final String getIso3(Country record) {
        // Prepare
        String code = "";

        // Check if 2-letter code exists
        for (String itCode : isoCountries) {
            // The loop does not break, but the platform codes are distinct, so at most one
            // iteration sets code.
            if (record.iso2.equals(itCode.toUpperCase())) {
                code = new Locale("", itCode).getISO3Country().toUpperCase();
            }
        }

        // Return
        return code;
    }
}
