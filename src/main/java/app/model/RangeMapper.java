package app.model;

import java.util.ArrayList;
import java.util.List;

final class RangeMapper {

    /** One range per line item: its lower and upper value, in the items' order. */
    static List<RangeEntry> map(List<LineItem> items, boolean perAccount) {
        List<RangeEntry> entries = new ArrayList<>(items.size());
        for (LineItem item : items) {
            entries.add(new RangeEntry(item.firstValue, item.secondValue, perAccount));
        }
        return entries;
    }
}
