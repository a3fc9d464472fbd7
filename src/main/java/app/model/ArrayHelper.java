package app.model;

public final class ArrayHelper {
    private ArrayHelper() {
    }

    // Whether the array holds the value; used to see whether a cursor has a column.
    public static boolean contains(String[] array, String value) {
        for (String item : array) {
            if (item.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
