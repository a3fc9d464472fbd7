/*
 * Provides static helpers that set an AccessibilityRecord's maximum horizontal and vertical
 * scroll, plus equals and hashCode that compare objects by the record they hold.
 */
package app.model;

import android.os.Build;
import android.view.accessibility.AccessibilityRecord;

public class UncheckedIOException {
    private AccessibilityRecord record;

    public static void setMaxScrollX(AccessibilityRecord record, int max) {
        // On versions below the checked release the call is skipped and the value is dropped
        // without notice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            record.setMaxScrollX(max);
        }
    }

    public static void setMaxScrollY(AccessibilityRecord record, int max) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            record.setMaxScrollY(max);
        }
    }

    @Override
    @Deprecated
    public int hashCode() {
        // A null record hashes to 0, matching equals, which treats two null records as equal.
        if (this.record == null) {
            return 0;
        }
        return this.record.hashCode();
    }

    @Override
    @Deprecated
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(obj instanceof UncheckedIOException)) {
            return false;
        }
        UncheckedIOException uncheckedIOException = (UncheckedIOException) obj;
        if (this.record == null) {
            if (uncheckedIOException.record != null) {
                return false;
            }
            return true;
        } else if (!this.record.equals(uncheckedIOException.record)) {
            return false;
        } else {
            return true;
        }
    }
}
