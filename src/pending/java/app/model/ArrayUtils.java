package app.model;

public final class ArrayUtils extends StringArrayUtils {
    /**
     * A null array gives false instead of throwing.
     */
    public static boolean contains(int[] array, int target) {
        if (array != null) {
            for (int element : array) {
                if (element == target) {
                    return true;
                }
            }
        }
        return false;
    }
}
