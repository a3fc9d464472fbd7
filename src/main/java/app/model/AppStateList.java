/*
 * Wraps NanoAppState values taken from a SparseArray and joins their descriptions into one
 * newline-separated text. Also holds two comparators that sort records by absolute amount, largest
 * first. getPayload needs the array, which only the SparseArray constructor fills; the no-argument
 * constructor leaves it null.
 */
package app.model;

import android.util.SparseArray;

import java.math.BigDecimal;
import java.util.Comparator;

public final class AppStateList {
    private NanoAppState[] states;

    public AppStateList() {
    }

    /**
     * Copies values in the SparseArray's index order, which is ascending key order; the loop ends
     * by returning once every slot is filled.
     */
    public AppStateList(SparseArray<NanoAppState> sparseArray) {
        this.states = new NanoAppState[sparseArray.size()];
        int i = 0;
        while (true) {
            NanoAppState[] stateArray = this.states;
            if (i < stateArray.length) {
                stateArray[i] = (NanoAppState) sparseArray.valueAt(i);
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * Sorts records whose category id is 0 after all others, while a missing category counts as
     * -1, not 0. Then sorts by absolute amount descending, with a null amount treated as zero,
     * then by category name.
     */
    public static final class AmountRecordComparator implements Comparator<AmountRecord2> {
        @Override
        public final int compare(AmountRecord2 amountRecord2, AmountRecord2 amountRecord22) {
            AmountRecord2 amountRecord = amountRecord2;
            AmountRecord2 amountRecord23 = amountRecord22;
            int i = -1;
            int i2 = amountRecord.category != null ? amountRecord.category.id : -1;
            int i3 = amountRecord23.category != null ? amountRecord23.category.id : -1;
            if (i2 == 0 && i3 != 0) {
                i = 1;
            } else if (i2 != 0 && i3 == 0) {
                i = -1;
            } else {
                // Comparing the second record to the first reverses the order: amounts -50 and 20
                // give 20.compareTo(50) = -1, so -50 comes first.
                i = (amountRecord23.amount == null ? BigDecimal.ZERO : amountRecord23.amount).abs().compareTo((amountRecord.amount == null ? BigDecimal.ZERO : amountRecord.amount).abs());
                if (i == 0) {
                    // Equal magnitudes fall back to case-sensitive name order, with a missing
                    // category or name treated as the empty string.
                    String secondName = "";
                    String firstName = (amountRecord.category == null || amountRecord.category.name == null) ? secondName : amountRecord.category.name;
                    if (!(amountRecord23.category == null || amountRecord23.category.name == null)) {
                        secondName = amountRecord23.category.name;
                    }
                    return firstName.compareTo(secondName);
                }
            }
            return i;
        }
    }

    /**
     * Uses the same amount-then-name order as above, but without the special placement of category
     * id 0.
     */
    public static final class AttachmentComparator implements Comparator<Attachment2> {
        @Override
        public final int compare(Attachment2 recurringOperation2, Attachment2 recurringOperation22) {
            Attachment2 recurringOperation = recurringOperation2;
            Attachment2 recurringOperation23 = recurringOperation22;
            int compareTo = (recurringOperation23.amount == null ? BigDecimal.ZERO : recurringOperation23.amount).abs().compareTo((recurringOperation.amount == null ? BigDecimal.ZERO : recurringOperation.amount).abs());
            if (compareTo == 0) {
                String secondName = "";
                String firstName = (recurringOperation.category == null || recurringOperation.category.name == null) ? secondName : recurringOperation.category.name;
                if (!(recurringOperation23.category == null || recurringOperation23.category.name == null)) {
                    secondName = recurringOperation23.category.name;
                }
                return firstName.compareTo(secondName);
            }
            return compareTo;
        }
    }

    /**
     * For descriptions "a" and "b" this yields "a\nb", with no trailing newline; an empty array
     * gives the empty string.
     */
    public final String getPayload() {
        NanoAppState[] stateArray = this.states;
        if (stateArray.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(this.states[0].description);
        for (int i = 1; i < this.states.length; i++) {
            sb.append("\n");
            sb.append(this.states[i].description);
        }
        return sb.toString();
    }
}
