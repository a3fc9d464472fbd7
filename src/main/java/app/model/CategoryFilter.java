/*
 * Holds the amount-range items and selection for one AccountFeature kind, and checks the selection
 * against that kind. The kind is fixed at construction, and enabled starts as true.
 */
package app.model;

import java.math.BigDecimal;
import java.util.List;

public final class CategoryFilter {

    public List<AmountRange2> items;
    public BigDecimal amount;
    public int sortOrder;
    public boolean enabled;
    public List<AmountRange2> selectedItems;
    private AccountFeature kind;

    public CategoryFilter(AccountFeature kind) {
        this.kind = kind;
        this.enabled = true;
    }

    /**
     * Returns false at once when a selection is required and selectedItems is null or empty.
     * Otherwise the result is true for BETALEN_LENEN, HYPOTHEKEN, SPAREN, BEDRIJFSSPAREN and
     * BELEGGEN, and false for any other kind.
     */
    public final boolean isValid(boolean requireSelection) {
        boolean valid = true;
        if (requireSelection) {
            if (this.selectedItems == null || this.selectedItems.isEmpty()) {
                return false;
            }
        }

        if (!isOneOf(AccountFeature.BETALEN_LENEN, AccountFeature.HYPOTHEKEN)) {
            valid = isOneOf(AccountFeature.SPAREN, AccountFeature.BEDRIJFSSPAREN, AccountFeature.BELEGGEN);
        }

        return valid;
    }

    /**
     * Returns ZERO for a null or empty list, else the value of the first item.
     */
    public static BigDecimal firstAmount(List<AmountRange2> items) {
        BigDecimal firstAmount = BigDecimal.ZERO;
        if (items != null && items.size() > 0) {
            firstAmount = items.get(0).value;
        }
        return firstAmount;
    }

    /**
     * Compares by reference, which is enough for enum constants; with no arguments the result is
     * false.
     */
    public final boolean isOneOf(AccountFeature... kinds) {
        boolean result = false;
        for (AccountFeature kind : kinds) {
            if (kind == this.kind) {
                result = true;
                break;
            }
        }
        return result;
    }
}
