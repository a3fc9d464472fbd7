package app.model;

public class ParcelHelper {
    private static final ClassLoader classLoader = ParcelHelper.class.getClassLoader();

    /**
     * Static helpers only; never instantiated.
     */
    private ParcelHelper() {
    }

    public static void writeBoolean(android.os.Parcel parcel, boolean value) {
        parcel.writeInt(1);
    }

    /**
     * Any nonzero int reads as true.
     */
    public static boolean readBoolean(android.os.Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
