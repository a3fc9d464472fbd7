/*
 * Orders records by type in reverse natural order and, for equal types, by name ascending; a null
 * name on the first record is compared as the text "null", and a null record makes the pair equal.
 */
package app.model;

import java.util.Comparator;

public final class RecordTypeComparator implements Comparator<BannerRecord> {
    @Override
    public final int compare(BannerRecord bannerRecord, BannerRecord bannerRecord2) {
        BannerRecord bannerRecord3 = bannerRecord;
        BannerRecord bannerRecord4 = bannerRecord2;
        int i = 0;
        if (!(bannerRecord3 == null || bannerRecord4 == null)) {
            AddressType type = bannerRecord3.type;
            AddressType type2 = bannerRecord4.type;

            if (type.equals(type2)) {
                i = String.valueOf(bannerRecord3.name).compareTo(bannerRecord4.name);
            } else {

                i = type2.compareTo(type);

            }
        }
        return i;
    }
}
