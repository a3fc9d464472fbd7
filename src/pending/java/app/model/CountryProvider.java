package app.model;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class CountryProvider extends DataSource {
    private String[] isoLanguages = Locale.getISOLanguages();

    public ObservableList<StringRecord> stringRecords;
    public ObservableList<DeviceRecord> deviceRecords;

    CountryProvider () {

    }

    @Override
    final void initialize(ChatSettings chatSettings) {
        // Create deviceRecords
        deviceRecords = new ObservableList<>(DeviceRecord.class);

        // Create stringRecords
        stringRecords = new ObservableList<>(StringRecord.class);
    }

    public final Cursor getCursor(String query){
        // Prepare
        MatrixCursor cursor = new MatrixCursor(ProviderContract2.Countries.COLUMNS, deviceRecords.size());
        List<DeviceRecord> records = new ArrayList<>(deviceRecords);
        int index = 1;

        // Add first option if applicable
        if (!TextUtils.isEmpty(query)) {
            // Check whether a record matches the query
            boolean contains = false;
            for (DeviceRecord record : records) {
                if (record.countryCode.equals(query)){
                    contains = true;
                    break;
                }
            }

            // If queried, add first option
            if (contains) {
                DeviceRecord record = null;
                for (DeviceRecord i : records) {
                    if (i.countryCode.equals(query)) {
                        record = i;
                        break;
                    }
                }

                cursor.addRow(buildRow(record, index, UriFactory.Countries.Kind.HEADING));
                index++;
            }
        }

        // Add second option if applicable
        if (!"".equals(query)) {
            boolean contains = false;
            for (DeviceRecord record : records) {
                if (record.countryCode.equals("")){
                    contains = true;
                    break;
                }
            }

            // If present, add second option
            if (contains) {
                DeviceRecord record = null;
                for (DeviceRecord i : records) {
                    if (i.countryCode.equals("")) {
                        record = i;
                        break;
                    }
                }

                cursor.addRow(buildRow(record, index, UriFactory.Countries.Kind.HEADING));
                index++;
            }
        }

        // Add other options
        for (DeviceRecord record : records) {
            cursor.addRow(this.buildRow(record, index, UriFactory.Countries.Kind.OTHER));
            index++;
        }

        // Return cursor
        return cursor;
    }

    final List<Object> buildRow(DeviceRecord record, int index, UriFactory.Countries.Kind category){
        List<Object> row;
        row = new ArrayList<>(ProviderContract2.Countries.COLUMNS.length);

        for (String column : ProviderContract2.Countries.COLUMNS) {
            if ("".equals(column)) {
                row.add(index);
            }

            if (record != null){
                switch (column) {
                    case "countryName":
                        row.add(DutchTextFormatter.formatName(record.name, new char[] {}));
                        break;
                    case "countryISO2":
                        row.add(record.countryCode);
                        break;
                    case "countryISO3":
                        row.add(this.getIso3Code(record));
                        break;
                    case "showTincode":
                        row.add((record.tincodeRequirement == Category.COMPULSORY || record.tincodeRequirement == Category.OPTIONAL));
                        break;
                    case "tincodeMandatory":
                        row.add((record.tincodeRequirement == Category.COMPULSORY));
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

    final String getIso3Code(DeviceRecord record) {
        // Prepare
        String code = "";

        // Check if 2-letter code exists
        for (String itCode : isoLanguages) {
            if (record.countryCode.equals(itCode.toUpperCase())) {
                code = new Locale(itCode).getISO3Language().toUpperCase();
            }
        }

        // Return
        return code;
    }
}
