/*
 * Holds an id, an int array and two ScanPoint objects built from three ints; equals and hashCode
 * use only the id.
 */
package app.model;

public final class AutofillManager {
    public final int id;
    public final int[] values;
    public final ScanPoint[] renderers;

    public AutofillManager(int id, int[] values, int firstValue, int secondValue, int sharedValue) {
        this.id = id;
        // Keeps the caller's array reference itself; no copy is made here.
        this.values = values;
        ScanPoint[] array = new ScanPoint[2];
        // For example, firstValue 3, secondValue 7 and sharedValue 2 give ScanPoint(3, 2.0f) and
        // ScanPoint(7, 2.0f).
        float f = (float) sharedValue;
        array[0] = new ScanPoint(firstValue, f);
        array[1] = new ScanPoint(secondValue, f);
        this.renderers = array;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (!(obj instanceof AutofillManager)) {
            return false;
        }
        return this.id == ((AutofillManager) obj).id;
    }

    @Override
    public final int hashCode() {
        return this.id;
    }
}
