/*
 * Orders saved account records by name, lowercased with the DutchTextFormatter locale; a null name
 * counts as an empty string and sorts first.
 */
package app.model;

import java.util.Comparator;

public final class CaseInsensitiveNameComparator implements Comparator<SavedAccountRecord> {
    @Override
    public final int compare(SavedAccountRecord accountInfo1, SavedAccountRecord accountInfo2) {
        return (accountInfo1.name != null ? accountInfo1.name.toLowerCase(DutchTextFormatter.getLocale()) : "").compareTo(accountInfo2.name != null ? accountInfo2.name.toLowerCase(DutchTextFormatter.getLocale()) : "");
    }
}
